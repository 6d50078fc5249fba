// Stand-in for com.bumptech.glide.load.model.GlideUrl (Glide needs AndroidX at run time): only what this app calls,
// which is the type alone (to name URL loading in the Registry).
package com.bumptech.glide.load.model;

public class GlideUrl {
    private GlideUrl() {
    }
}
