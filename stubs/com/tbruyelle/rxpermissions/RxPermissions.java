// Stand-in for com.tbruyelle.rxpermissions.RxPermissions (no registry serves it): only what this app calls.
// It shows no permission dialog: a request answers whether the app already holds every permission asked for.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;

import rx.Observable;

public final class RxPermissions {
    private final Context context;

    private RxPermissions(Context context) {
        this.context = context.getApplicationContext();
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        });
    }
}
