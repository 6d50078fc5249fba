// Stand-in for com.bumptech.glide.request.RequestOptions (Glide needs AndroidX at run time): only what this app calls.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {
    private int placeholderId;
    private int errorId;
    private boolean centerCrop;

    public static RequestOptions centerCropTransform() {
        return new RequestOptions().centerCrop();
    }

    /** Shown while the image loads. */
    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    /** Shown if the image cannot be loaded. */
    public RequestOptions error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        // downloaded images are always kept on disk here
        return this;
    }

    /** Scales the image to fill the view, cropping what overflows. */
    public RequestOptions centerCrop() {
        centerCrop = true;
        return this;
    }

    public final int getPlaceholderId() {
        return placeholderId;
    }

    public final int getErrorId() {
        return errorId;
    }

    public final boolean isTransformationSet() {
        return centerCrop;
    }
}
