// Stand-in for com.bumptech.glide.module.AppGlideModule (Glide needs AndroidX at run time): only what this app calls.
package com.bumptech.glide.module;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

/** The app's settings for Glide, applied once when Glide starts (see Glide for how it is found). */
public abstract class AppGlideModule {
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
