// The start command's launcher (README, "Start the app"): it does the host's part and no more, and asserts nothing.
// It starts the cinema's web services stand-in on a free port and points the app at it (-Dmultiplex.server), starts the
// app under Robolectric as Android does (its Application, then the launcher activity of its manifest), lets it go on
// by itself and prints each screen that it reaches: the activity's class, then each visible view's text, one a line.
// JUnit's runner is only the way into Robolectric's sandbox.
package launcher;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSpinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import cinemaserver.CinemaServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    /** A screen has settled when what it shows has not changed for this long. */
    private static final long SETTLED_MILLIS = 3000;
    private static final long MAX_MILLIS_PER_SCREEN = 60000;
    private static final int MAX_SCREENS = 10;

    public static void main(String[] args) throws Exception {
        CinemaServer server = new CinemaServer(0).start();
        System.setProperty("multiplex.server", server.url());
        System.out.println("Cinema server stand-in at " + server.url());
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("The app stopped: " + failure.getException());
            failure.getException().printStackTrace(System.out);
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Robolectric has made the Application (from the manifest) before this runs. */
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("The manifest names no launcher activity");
        }
        ActivityController<? extends Activity> controller = open(intent);
        for (int screen = 1; controller != null && screen <= MAX_SCREENS; screen++) {
            Activity activity = controller.get();
            Intent next = shadowOf(activity).getNextStartedActivity();
            String shown = text(activity);
            long start = System.currentTimeMillis(), changed = start;
            while (next == null && !activity.isFinishing() && System.currentTimeMillis() - changed < SETTLED_MILLIS
                    && System.currentTimeMillis() - start < MAX_MILLIS_PER_SCREEN) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
                next = shadowOf(activity).getNextStartedActivity();
                next = next != null ? next : shadowOf(app).getNextStartedActivity();
                if (!text(activity).equals(shown)) {
                    shown = text(activity);
                    changed = System.currentTimeMillis();
                }
            }
            System.out.println(activity.getClass().getName());
            System.out.print(shown);
            controller.pause().stop();
            if (activity.isFinishing()) {
                controller.destroy();
            }
            controller = next == null ? null : open(next);
        }
    }

    private static ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent().getClassName();
        Class<? extends Activity> type;
        try {
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new ClassNotFoundException("The activity " + name + " is missing", e);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Each visible view's text, one a line, and those of a dialog shown over the screen. */
    private static String text(Activity activity) {
        List<String> lines = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), lines);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            lines.add("[dialog]");
            collect(dialog.getWindow().getDecorView(), lines);
        }
        StringBuilder text = new StringBuilder();
        for (String line : lines) {
            text.append("  ").append(line).append('\n');
        }
        return text.toString();
    }

    private static void collect(View view, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            lines.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), lines);
            }
        }
        if (view instanceof AbsSpinner && ((AbsSpinner) view).getAdapter() != null) {
            // a spinner shows its chosen item; the choices it offers are listed after it
            SpinnerAdapter adapter = ((AbsSpinner) view).getAdapter();
            List<String> choices = new ArrayList<>();
            for (int i = 0; i < adapter.getCount(); i++) {
                collect(adapter.getDropDownView(i, null, (ViewGroup) view), choices);
            }
            lines.add("  choices: " + String.join(", ", choices));
        }
    }
}
