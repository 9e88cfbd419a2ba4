/*
 * Sets up the app-wide crash handler when the application starts. An uncaught exception is logged
 * with its stack trace, then sent to an activity through the SEND_LOG action. The previous default
 * handler still runs afterwards.
 */
package com.dalrizo.facturafree;

import android.content.Intent;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Factura extends MultiDexApplication {

    StringWriter sw;
    public static final String PREFS_NAME = "LoginStore";

    @Override
    public void onCreate() {
        super.onCreate();

        // The earlier handler is saved before it is replaced, so the finally block can still pass
        // the crash on to it.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread thread, Throwable ex) {
                try {
                    sw = new StringWriter();
                    ex.printStackTrace(new PrintWriter(sw));
                    Log.e("Error: ", sw.toString());

                    Intent intent = new Intent();
                    intent.setAction("com.dalrizo.facturafree.SEND_LOG");
                    // NEW_TASK is required because the activity is started from the application
                    // context, not from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("error", sw.toString());
                    startActivity(intent);
                } finally {
                    defaultHandler.uncaughtException(thread, ex);
                }
            }
        });
    }
}
