// Stand-in for com.bumptech.glide.RequestManager (Glide needs AndroidX at run time): only what this app calls.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestOptions;

public class RequestManager {
    private final Glide glide;
    private RequestOptions defaults = new RequestOptions();

    RequestManager(Glide glide) {
        this.glide = glide;
    }

    /** Options for every request made by this manager; a request's own options come first. */
    public RequestManager setDefaultRequestOptions(RequestOptions options) {
        defaults = options;
        return this;
    }

    public RequestBuilder<Drawable> load(String url) {
        return new RequestBuilder<Drawable>(glide, defaults, RequestBuilder.DRAWABLE).load(url);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(glide, defaults, RequestBuilder.BITMAP);
    }

    /** Loads an animated GIF (or any image) as a drawable that plays. */
    public RequestBuilder<Drawable> asGif() {
        return new RequestBuilder<>(glide, defaults, RequestBuilder.GIF);
    }
}
