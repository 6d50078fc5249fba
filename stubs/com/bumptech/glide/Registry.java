// Stand-in for com.bumptech.glide.Registry (Glide needs AndroidX at run time): only what this app calls.
package com.bumptech.glide;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;

/** How Glide gets its data: here, which client downloads URLs. */
public class Registry {
    OkHttpUrlLoader.Factory urlLoader;

    Registry() {
    }

    /** Makes URLs (GlideUrl to InputStream) load through the given OkHttp loader. */
    public <Model, Data> Registry replace(Class<Model> modelClass, Class<Data> dataClass, OkHttpUrlLoader.Factory factory) {
        if (modelClass != GlideUrl.class || dataClass != InputStream.class) {
            throw new IllegalArgumentException("Only GlideUrl to InputStream loading can be replaced here");
        }
        urlLoader = factory;
        return this;
    }
}
