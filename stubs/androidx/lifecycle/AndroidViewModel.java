// Stand-in for androidx.lifecycle.AndroidViewModel (AndroidX is not on Maven Central): only what this app calls.
package androidx.lifecycle;

import android.app.Application;

/** A {@link ViewModel} that knows the application. */
public class AndroidViewModel extends ViewModel {

    private final Application application;

    public AndroidViewModel(Application application) {
        this.application = application;
    }

    @SuppressWarnings("unchecked")
    public <T extends Application> T getApplication() {
        return (T) application;
    }
}
