/*
 * Picks one language's list from a category response and never returns null.
 */
@file:JvmName("RDCategoryItemResponseKt")

package com.brinovan.multiplex.network.models.reference_data

/**
 * Codes other than "ua" and "ru", such as "en", use def, and a null list becomes empty.
 */
fun <T> RDCategoryItemResponse<T>.getListByCurLang( `curLang`: String): List<T> {
  // Notes: in case of en -> def
  return when(`curLang`) {
    "ua" -> ua ?: listOf()
    "ru" -> ru ?: listOf()
    else -> def ?: listOf()
  }
}
