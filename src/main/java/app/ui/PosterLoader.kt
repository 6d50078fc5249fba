/*
 * Loads poster images into ImageViews with Glide, center-cropped and with full disk caching.
 * loadPoster shows a placeholder while loading and an error drawable on failure;
 * loadPosterErrorOnly shows only the error drawable. Both start from the application context, so
 * the request lifecycle follows the application rather than the view's screen.
 */
package app.ui

import android.annotation.SuppressLint
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.brinovan.multiplex.R

class PosterLoader {
    @SuppressLint("CheckResult")
    private fun loadPosterWithPlaceholder(imageView: ImageView, url: String) {
        val options = RequestOptions().apply {
            placeholder(R.drawable.poster_placeholder)
            error(R.drawable.poster_error)
            diskCacheStrategy(DiskCacheStrategy.ALL)
            centerCrop()
        }
        // setDefaultRequestOptions sets these options on the RequestManager returned by
        // Glide.with, not only on this one load.
        Glide.with(imageView.context.applicationContext)
            .setDefaultRequestOptions(options)
            .load(url)
            .into(imageView)
    }
    /**
     * Public entry point that delegates to the placeholder variant.
     */
    fun loadPoster(imageView: ImageView, url: String) {
        loadPosterWithPlaceholder(imageView, url)
    }

    @SuppressLint("CheckResult")
    fun loadPosterErrorOnly(imageView: ImageView, url: String) {
        val options = RequestOptions().apply {
            error(R.drawable.poster_error)
            diskCacheStrategy(DiskCacheStrategy.ALL)
            centerCrop()
        }
        Glide.with(imageView.context.applicationContext)
            .setDefaultRequestOptions(options)
            .load(url)
            .into(imageView)
    }
}
