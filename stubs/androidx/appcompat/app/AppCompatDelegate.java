// Stand-in for androidx.appcompat.app.AppCompatDelegate (AndroidX is not on Maven Central): only what this app calls.
package androidx.appcompat.app;

/** The app-wide night mode that AppCompat applies to its activities. */
public abstract class AppCompatDelegate {

    public static final int MODE_NIGHT_UNSPECIFIED = -100;

    private static int defaultNightMode = MODE_NIGHT_UNSPECIFIED;

    public static void setDefaultNightMode(int mode) {
        defaultNightMode = mode;
    }

    public static int getDefaultNightMode() {
        return defaultNightMode;
    }
}
