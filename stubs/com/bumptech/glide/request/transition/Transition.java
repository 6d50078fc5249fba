// Stand-in for com.bumptech.glide.request.transition.Transition (Glide needs AndroidX at run time): only what this app
// calls, which is the type alone (targets here get no transition: null).
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
