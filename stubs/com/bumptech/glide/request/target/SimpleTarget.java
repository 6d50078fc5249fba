// Stand-in for com.bumptech.glide.request.target.SimpleTarget (Glide needs AndroidX at run time): only what this app calls.
package com.bumptech.glide.request.target;

import com.bumptech.glide.request.transition.Transition;

/** Receives the loaded resource on the main thread. */
public abstract class SimpleTarget<Z> {
    public abstract void onResourceReady(Z resource, Transition<? super Z> transition);
}
