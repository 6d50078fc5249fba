// Stand-in for com.bumptech.glide.GlideBuilder (Glide needs AndroidX at run time): only what this app calls.
package com.bumptech.glide;

import android.util.Log;

public final class GlideBuilder {
    int logLevel = Log.WARN;

    GlideBuilder() {
    }

    /** The log priority of Glide's messages about failed loads. */
    public GlideBuilder setLogLevel(int logLevel) {
        this.logLevel = logLevel;
        return this;
    }
}
