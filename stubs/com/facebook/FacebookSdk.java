// Stand-in for com.facebook.FacebookSdk (the Facebook SDK is an .aar that needs AndroidX): only what this app calls.
// The SDK is not rebuilt; like the real one, it knows the application without being told.
package com.facebook;

import android.app.ActivityThread;
import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static Context getApplicationContext() {
        Context application = ActivityThread.currentApplication();
        if (application == null) {
            throw new IllegalStateException("The SDK has not been initialized: no application is running.");
        }
        return application;
    }
}
