// Stand-in for com.bumptech.glide.RequestBuilder (Glide needs AndroidX at run time): only what this app calls.
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.WeakHashMap;

/** One image to load: its source, its options and where it goes. */
public class RequestBuilder<TranscodeType> {
    static final int DRAWABLE = 0;
    static final int BITMAP = 1;
    static final int GIF = 2;

    private static final int CROSS_FADE_MILLIS = 300;
    /** The latest request of each target: an older one that finishes later is dropped. */
    private static final Map<Object, RequestBuilder<?>> LATEST = new WeakHashMap<>();

    private final Glide glide;
    private final RequestOptions defaults;
    private final int kind;
    private RequestOptions options = new RequestOptions();
    private Object model;
    private boolean crossFade;

    RequestBuilder(Glide glide, RequestOptions defaults, int kind) {
        this.glide = glide;
        this.defaults = defaults;
        this.kind = kind;
    }

    /** A URL (http, https, file, content, android.resource) or a file path. */
    public RequestBuilder<TranscodeType> load(String url) {
        model = url;
        return this;
    }

    /** A resource id. */
    public RequestBuilder<TranscodeType> load(Integer resourceId) {
        model = resourceId;
        return this;
    }

    public RequestBuilder<TranscodeType> apply(RequestOptions requestOptions) {
        options = requestOptions;
        return this;
    }

    public RequestBuilder<TranscodeType> transition(DrawableTransitionOptions transitionOptions) {
        crossFade = transitionOptions != null;
        return this;
    }

    /** Shows the placeholder (or nothing), then the image once loaded, or the error drawable if it fails. */
    public void into(ImageView view) {
        track(view);
        int placeholder = options.getPlaceholderId() != 0 ? options.getPlaceholderId() : defaults.getPlaceholderId();
        int error = options.getErrorId() != 0 ? options.getErrorId() : defaults.getErrorId();
        boolean centerCrop = options.isTransformationSet() || defaults.isTransformationSet();
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        } else {
            view.setImageDrawable(null);
        }
        // The view's size is read at once, so before layout it is 0 by 0 and the image is decoded
        // at full size; Glide waits for the view to be measured before it loads.
        start(view, view.getWidth(), view.getHeight(), result -> {
            if (result == null) {
                if (error != 0) {
                    view.setImageResource(error);
                }
                return;
            }
            Drawable drawable = result instanceof Bitmap
                    ? new BitmapDrawable(view.getResources(), (Bitmap) result) : (Drawable) result;
            if (centerCrop) {
                // Center crop only sets the view's scale type, so the drawable keeps the whole
                // image; Glide's center crop makes a cropped bitmap.
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            if (crossFade) {
                Drawable previous = view.getDrawable() != null ? view.getDrawable() : new ColorDrawable(Color.TRANSPARENT);
                TransitionDrawable fade = new TransitionDrawable(new Drawable[] {previous, drawable});
                fade.setCrossFadeEnabled(true);
                view.setImageDrawable(fade);
                fade.startTransition(CROSS_FADE_MILLIS);
            } else {
                view.setImageDrawable(drawable);
            }
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            }
        });
    }

    /** Hands the loaded image to the target; a failed load reaches it not. */
    @SuppressWarnings("unchecked")
    public <Y extends SimpleTarget<TranscodeType>> Y into(Y target) {
        track(target);
        start(target, 0, 0, result -> {
            if (result != null) {
                target.onResourceReady((TranscodeType) result, null);
            }
        });
        return target;
    }

    private void track(Object target) {
        synchronized (LATEST) {
            LATEST.put(target, this);
        }
    }

    /** Decodes on a background thread; delivers the result (null if it failed) on the main thread. */
    private void start(Object target, int width, int height, Delivery delivery) {
        Handler main = new Handler(Looper.getMainLooper());
        glide.executor.execute(() -> {
            Object result = null;
            try {
                result = decode(width, height);
            } catch (IOException | RuntimeException e) {
                Log.println(glide.logLevel, "Glide", "Load failed for " + model + ": " + e);
            }
            Object loaded = result;
            main.post(() -> {
                synchronized (LATEST) {
                    // The older request still runs to the end and only its result is dropped;
                    // Glide cancels a target's earlier request when a new one starts.
                    if (LATEST.get(target) != this) {
                        return;
                    }
                    LATEST.remove(target);
                }
                delivery.deliver(loaded);
            });
        });
    }

    private Object decode(int width, int height) throws IOException {
        if (model == null) {
            throw new IOException("No image to load");
        }
        Resources resources = glide.context.getResources();
        if (kind == GIF) {
            try {
                ImageDecoder.Source source = model instanceof Integer
                        ? ImageDecoder.createSource(resources, (Integer) model)
                        : ImageDecoder.createSource(ByteBuffer.wrap(bytesOf((String) model)));
                // An animated image comes back as the platform's AnimatedImageDrawable, not as
                // Glide's GifDrawable.
                return ImageDecoder.decodeDrawable(source);
            } catch (IOException | RuntimeException e) {
                // not decodable as an animation here: show its first frame
            }
        }
        Bitmap bitmap;
        if (model instanceof Integer) {
            bitmap = BitmapFactory.decodeResource(resources, (Integer) model);
            if (bitmap == null && kind != BITMAP) {
                return glide.context.getDrawable((Integer) model); // a drawable written in XML
            }
        } else {
            byte[] bytes = bytesOf((String) model);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
            BitmapFactory.Options sampled = new BitmapFactory.Options();
            sampled.inSampleSize = 1; // halved while still at least as large as the view
            while (width > 0 && height > 0 && bounds.outWidth / (sampled.inSampleSize * 2) >= width
                    && bounds.outHeight / (sampled.inSampleSize * 2) >= height) {
                sampled.inSampleSize *= 2;
            }
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, sampled);
        }
        if (bitmap == null) {
            throw new IOException("Not an image: " + model);
        }
        return kind == BITMAP ? bitmap : new BitmapDrawable(resources, bitmap);
    }

    private byte[] bytesOf(String url) throws IOException {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            try (InputStream in = scheme == null
                    ? new FileInputStream(url) : glide.context.getContentResolver().openInputStream(uri)) {
                if (in == null) {
                    throw new IOException("No content at " + url);
                }
                return readAll(in);
            }
        }
        // Each http or https download is kept as its own file, with no size limit and nothing
        // removed, and decoded images are not kept in memory; Glide keeps both a bounded disk
        // cache and a memory cache.
        File cached = new File(new File(glide.context.getCacheDir(), "image_manager_disk_cache"), keyOf(url));
        if (cached.isFile()) {
            return Files.readAllBytes(cached.toPath());
        }
        byte[] bytes;
        try (InputStream in = download(url)) {
            bytes = readAll(in);
        }
        File folder = cached.getParentFile();
        if (folder.isDirectory() || folder.mkdirs()) {
            File part = new File(folder, cached.getName() + ".part");
            try (FileOutputStream out = new FileOutputStream(part)) {
                out.write(bytes);
            }
            if (!part.renameTo(cached)) {
                part.delete();
            }
        }
        return bytes;
    }

    private InputStream download(String url) throws IOException {
        if (glide.registry.urlLoader != null) {
            return glide.registry.urlLoader.open(url);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (connection.getResponseCode() >= 300) {
            connection.disconnect();
            throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
        }
        return connection.getInputStream();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[16 * 1024];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String keyOf(String url) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(url.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private interface Delivery {
        void deliver(Object result);
    }
}
