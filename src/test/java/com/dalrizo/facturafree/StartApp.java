/*
 * Starts LoginActivity as Android would, advances the main looper 500 ms, moves on to
 * BaseActivity1 through App.next, prints each activity's name and module, and saves a PNG of each
 * window. save() lays the root out at 1080x1920, strips animations, draws into an ARGB bitmap and
 * writes it under target/screens in the working directory. NATIVE graphics mode is what gives the
 * drawing real pixels.
 */
package com.dalrizo.facturafree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: starts the app as Android does, lets the welcome screen pass, leaves it on the
 * dashboard, prints what it shows and saves a picture of each screen under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void startsOnTheDashboard() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Advancing the clock by 500 ms runs main-looper tasks posted with delays up to that long
        // before the first picture is taken.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        System.out.println("Showing: " + login.getClass().getSimpleName() + " (welcome screen)");
        save(login.getWindow().getDecorView(), "1-welcome.png");

        BaseActivity1 base = App.next(login);
        System.out.println("Showing: " + base.getClass().getSimpleName() + ", module " + App.title(base));
        save(base.getWindow().getDecorView(), "2-dashboard.png");
        assertEquals("Dashboard", App.title(base));
    }

    /** Robolectric's frame clock stands still, so entrance animations would stay on their first (transparent) frame. */
    static void clearAnimations(View v) {
        // Walks the whole tree depth-first: every view loses its own animation, and every
        // ViewGroup also loses its layout animation.
        v.clearAnimation();
        if (v instanceof ViewGroup) {
            ((ViewGroup) v).setLayoutAnimation(null);
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                clearAnimations(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    static void save(View root, String name) throws Exception {
        int w = 1080, h = 1920;
        // Animations are cleared before and after layout, because children that adapters create
        // during layout are not yet present on the first pass.
        clearAnimations(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        clearAnimations(root);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Pictures go under user.dir, the directory the test run started in, and mkdirs creates
        // the folder if it is missing.
        File dir = new File(System.getProperty("user.dir"), "target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + new File(dir, name));
    }
}
