// Stand-in for com.bumptech.glide.load.engine.DiskCacheStrategy (Glide needs AndroidX at run time): only what this app calls.
package com.bumptech.glide.load.engine;

/** What Glide keeps on disk. Here downloaded images are always kept, as ALL asks. */
public final class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
