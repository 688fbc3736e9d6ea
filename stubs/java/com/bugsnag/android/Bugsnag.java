package com.bugsnag.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Bugsnag crash-reporting service, which no registry here serves and which is not
 * rebuilt: start only notes that reporting would begin, and nothing is sent anywhere.
 */
public final class Bugsnag {

    private Bugsnag() {
    }

    public static void start(Context context) {
        Log.i("Bugsnag", "crash reporting stand-in started for " + context.getPackageName());
    }
}
