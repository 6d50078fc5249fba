// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX is not on Maven Central): only what this app calls.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

/** A {@link FragmentActivity} whose action bar can be a {@link Toolbar} of its layout. */
public class AppCompatActivity extends FragmentActivity {

    private ActionBar supportActionBar;

    public AppCompatActivity() {
    }

    /**
     * Makes {@code toolbar} the activity's action bar: it shows the title and options menu, and its
     * navigation button is the home item.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar, or null when the activity has none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        if (bar == null) {
            return null;
        }
        if (supportActionBar == null || supportActionBar.bar != bar) {
            supportActionBar = new ActionBar(bar);
        }
        return supportActionBar;
    }
}
