// Stand-in for com.bumptech.glide.Glide (Glide needs AndroidX at run time): only what this app calls.
// Loads images from URLs, files, content and resources on background threads and shows them on the main thread;
// downloads are kept in the app's cache folder. The app's AppGlideModule is found through a manifest meta-data entry
// of value "GlideModule" (Glide's manifest modules); Glide's annotation processor, its other way, is not run here.
package com.bumptech.glide;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.module.AppGlideModule;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Glide {
    private static Glide glide;

    final Context context;
    final Registry registry = new Registry();
    final ExecutorService executor = Executors.newFixedThreadPool(4, task -> {
        Thread thread = new Thread(task, "glide-source");
        thread.setDaemon(true);
        return thread;
    });
    int logLevel;

    private Glide(Context context) {
        this.context = context;
    }

    public static RequestManager with(Context context) {
        return new RequestManager(get(context));
    }

    public static RequestManager with(View view) {
        return with(view.getContext());
    }

    public static RequestManager with(Fragment fragment) {
        return with(fragment.requireContext());
    }

    static synchronized Glide get(Context context) {
        if (glide == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            AppGlideModule module = findModule(app);
            GlideBuilder builder = new GlideBuilder();
            if (module != null) {
                module.applyOptions(app, builder);
            }
            glide = new Glide(app);
            glide.logLevel = builder.logLevel;
            if (module != null) {
                module.registerComponents(app, glide, glide.registry);
            }
        }
        return glide;
    }

    private static AppGlideModule findModule(Context app) {
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                for (String name : meta.keySet()) {
                    if ("GlideModule".equals(meta.getString(name))) {
                        Class<?> type = Class.forName(name);
                        if (AppGlideModule.class.isAssignableFrom(type)) {
                            return (AppGlideModule) type.getDeclaredConstructor().newInstance();
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make the Glide module", e);
        }
        return null;
    }
}
