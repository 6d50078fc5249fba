// Stand-in for androidx.appcompat.app.ActionBar (AndroidX is not on Maven Central): only what this app calls.
package androidx.appcompat.app;

/** The action bar of an {@link AppCompatActivity}, on the framework's action bar. */
public class ActionBar {

    final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public CharSequence getTitle() {
        return bar.getTitle();
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    /** Shows the "up" button, which comes to the activity as the options item android.R.id.home. */
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
