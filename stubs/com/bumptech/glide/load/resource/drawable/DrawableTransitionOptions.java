// Stand-in for com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions (Glide needs AndroidX at run time):
// only what this app calls.
package com.bumptech.glide.load.resource.drawable;

/** How a loaded image replaces what the view showed: here, a cross fade. */
public final class DrawableTransitionOptions {
    private DrawableTransitionOptions() {
    }

    public static DrawableTransitionOptions withCrossFade() {
        return new DrawableTransitionOptions();
    }
}
