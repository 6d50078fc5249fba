// Stand-in for com.squareup.picasso.RequestCreator (Picasso 2.71828 is an .aar that needs AndroidX): only what this app calls.
package com.squareup.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public class RequestCreator {
    /** The latest request of each view: an older one that finishes later is dropped. */
    private static final Map<ImageView, RequestCreator> LATEST = new WeakHashMap<>();

    private final Picasso picasso;
    private final String path;

    RequestCreator(Picasso picasso, String path) {
        this.picasso = picasso;
        this.path = path;
    }

    /** Clears the view, then decodes the image on a background thread and shows it on the main thread. */
    public void into(ImageView target) {
        // Unlike Picasso, which throws IllegalStateException when into runs off the main thread,
        // this makes no thread check, and it keeps no memory cache, so each call opens and decodes
        // the source anew.
        synchronized (LATEST) {
            LATEST.put(target, this);
        }
        target.setImageDrawable(null);
        if (path == null) {
            return;
        }
        Context context = target.getContext().getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        picasso.executor.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = open(context)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Log.w("Picasso", "Cannot load " + path, e);
            }
            Bitmap result = bitmap;
            main.post(() -> {
                synchronized (LATEST) {
                    if (LATEST.get(target) != this) {
                        return;
                    }
                    LATEST.remove(target);
                }
                if (result != null) {
                    target.setImageBitmap(result);
                }
            });
        });
    }

    private InputStream open(Context context) throws IOException {
        Uri uri = Uri.parse(path);
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
            if (connection.getResponseCode() >= 300) {
                connection.disconnect();
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            return connection.getInputStream();
        }
        if (scheme == null) {
            return new FileInputStream(path);
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("No content at " + path);
        }
        return in;
    }
}
