// Stand-in for com.squareup.picasso.Picasso (Picasso 2.71828 is an .aar that needs AndroidX): only what this app calls.
package com.squareup.picasso;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads images in the background and shows them in image views. */
public final class Picasso {
    private static final Picasso INSTANCE = new Picasso();

    final ExecutorService executor = Executors.newFixedThreadPool(3, task -> {
        Thread thread = new Thread(task, "Picasso");
        thread.setDaemon(true);
        return thread;
    });

    private Picasso() {
    }

    public static Picasso get() {
        return INSTANCE;
    }

    /** A request for the image at a URL (http, https, file or content) or a file path. */
    public RequestCreator load(String path) {
        if (path != null && path.trim().isEmpty()) {
            throw new IllegalArgumentException("Path must not be empty.");
        }
        return new RequestCreator(this, path);
    }
}
