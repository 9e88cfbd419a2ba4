/*
 * Static helpers that start the app the way Android does and then act on the current screen
 * through BaseActivity1's mainView. start clears FileProvider's cache, builds LoginActivity and
 * passes it to next. next advances the main looper's clock, polls for the intent that opens
 * BaseActivity1, builds that activity and waits for a report file to appear on disk. The click,
 * navigation and confirm helpers drain the main looper afterwards, so the screen has settled
 * before the caller asserts; type does not drain it.
 */
package com.dalrizo.facturafree;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** Test helper: starts the app as Android does and drives its screens as a user would. */
public final class App {

    /**
     * Private constructor, because the class has only static members.
     */
    private App() {
    }

    public static void idle() {
        // Runs the tasks queued on the main looper that are already due, without advancing its
        // clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches LoginActivity, lets the welcome delay and the first-run seeding pass, and returns BaseActivity1. */
    public static BaseActivity1 start() {
        // FileProvider caches its roots statically, and each Robolectric test has another files dir.
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // If the field cannot be reached, the test fails at once instead of going on with a
            // stale cache.
            throw new AssertionError(e);
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return next(login);
    }

    static BaseActivity1 next(LoginActivity login) {
        // Advances the paused main looper's clock by 3.1 seconds, so tasks the login screen posted
        // with a delay get to run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3100));
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = null;
        // Polls at most 500 times, 20 ms apart (about 10 s), and drains the looper each round. The
        // sleep between rounds gives work on other threads time to start the next activity.
        for (int i = 0; i < 500 && intent == null; i++) {
            idle();
            intent = shadowOf(app).getNextStartedActivity();
            if (intent == null) {
                sleep(20);
            }
        }
        // Fails and shows the intent that was seen, or null, when nothing or some other activity
        // was started.
        if (intent == null || !BaseActivity1.class.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("BaseActivity1 was not started: " + intent);
        }
        BaseActivity1 base = Robolectric.buildActivity(BaseActivity1.class, intent).setup().get();
        idle();
        // Waits up to about 10 s for the report template to exist. The wait ends without failing,
        // so the activity is returned even if the file never appears.
        File reports = new File(base.getFilesDir(), "Factura/reports/StyledTextReport.jrxml");
        for (int i = 0; i < 500 && !reports.exists(); i++) {
            sleep(20);
        }
        return base;
    }

    /** Chooses a drawer entry. */
    public static void nav(BaseActivity1 a, int id) {
        NavigationView nav = a.findViewById(R.id.nav_view);
        // Calls the drawer's selection listener directly with the menu item instead of opening the
        // drawer.
        a.onNavigationItemSelected(nav.getMenu().findItem(id));
        idle();
    }

    public static String title(BaseActivity1 a) {
        // Reads the title from mainView, so it reflects whichever screen is currently shown there.
        return ((TextView) a.mainView.findViewById(R.id.tvTitle)).getText().toString();
    }

    public static void click(BaseActivity1 a, int id) {
        // Searches mainView only, so ids that live in dialogs or other roots are not found and v
        // is null.
        View v = a.mainView.findViewById(id);
        v.performClick();
        idle();
    }

    /**
     * Sets the text only; text listeners on the field run synchronously, but the looper is not
     * drained.
     */
    public static void type(BaseActivity1 a, int id, String text) {
        ((EditText) a.mainView.findViewById(id)).setText(text);
    }

    public static CharSequence error(BaseActivity1 a, int id) {
        return ((EditText) a.mainView.findViewById(id)).getError();
    }

    /** Presses the "DA" (negative) button of the latest confirmation dialog. */
    public static void confirm() {
        // If no alert dialog has been shown, d is null and the next call throws.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
    }

    /**
     * Wraps Thread.sleep so the polling loops need no checked exception; an interrupt fails the
     * test.
     */
    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
