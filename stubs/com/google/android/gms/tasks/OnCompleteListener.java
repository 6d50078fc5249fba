// Stand-in for com.google.android.gms.tasks.OnCompleteListener (Google Play services are not on Maven Central): only what this app calls.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
