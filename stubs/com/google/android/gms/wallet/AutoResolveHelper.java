// Stand-in for com.google.android.gms.wallet.AutoResolveHelper (Google Play services are not on Maven Central): only what this app calls.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Hands the outcome of a payment task to the activity's onActivityResult. */
public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    private static final String EXTRA_STATUS_CODE = "com.google.android.gms.common.api.AutoResolveHelper.status";
    private static final String EXTRA_STATUS_MESSAGE = "com.google.android.gms.common.api.AutoResolveHelper.message";

    private AutoResolveHelper() {
    }

    public static void resolveTask(Task<PaymentData> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(done -> {
            Intent data = new Intent();
            int resultCode;
            try {
                data.putExtra(PaymentData.EXTRA_JSON, done.getResult(ApiException.class).json);
                resultCode = Activity.RESULT_OK;
            } catch (ApiException e) {
                // the payments client fails only with this status
                data.putExtra(EXTRA_STATUS_CODE, PaymentsClient.NOT_AVAILABLE.getStatusCode());
                data.putExtra(EXTRA_STATUS_MESSAGE, PaymentsClient.NOT_AVAILABLE.getStatusMessage());
                resultCode = RESULT_ERROR;
            }
            if (!activity.isFinishing()) {
                deliver(activity, requestCode, resultCode, data);
            }
        });
    }

    public static Status getStatusFromIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_STATUS_CODE)) {
            return null;
        }
        return new Status(data.getIntExtra(EXTRA_STATUS_CODE, 0), data.getStringExtra(EXTRA_STATUS_MESSAGE));
    }

    /**
     * The result reaches the activity through a direct reflective call to its onActivityResult on
     * the main thread, not through the system's activity result delivery, and it is dropped once
     * the activity is finishing.
     */
    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod(
                    "onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
