/*
 * Keeps a language code, defaulting to "ua", that anyone may set but only subclasses read.
 */
package com.brinovan.multiplex.network.api_client

abstract class LanguageHolder {

    private var language: String = "ua"

    fun setLanguage(newLang: String) {
        language = newLang
    }

    protected fun getLanguage(): String = language
    protected fun updateLanguage(language: String) {
        this.language = language
    }
}
