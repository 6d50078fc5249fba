/*
 * Configures Glide for the whole app: verbose logging, and image downloads through the
 * `OkHttpClient` held by `ApiService.instance`. Because of the `@GlideModule` annotation, Glide's
 * annotation processor picks up the class without explicit registration.
 */
package com.brinovan.multiplex.utils.logger

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.brinovan.multiplex.network.ApiService
import java.io.InputStream

@GlideModule
class GlideLoggerModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setLogLevel(Log.VERBOSE)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // `replace` drops Glide's default loaders for `GlideUrl` to `InputStream`, so every URL
        // load goes through that client.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(
                ApiService.instance.okHttpClient
            )
        )
    }
}
