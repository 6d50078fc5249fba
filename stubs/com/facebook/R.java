// Stand-in for com.facebook.R (the Facebook SDK's resource class; the SDK is an .aar that needs AndroidX): only what
// this app calls. As with any library, its resources are merged into the app's: the ids are the app's.
package com.facebook;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int abc_popup_enter = com.brinovan.multiplex.R.anim.abc_popup_enter;
        public static final int abc_popup_exit = com.brinovan.multiplex.R.anim.abc_popup_exit;

        private anim() {
        }
    }
}
