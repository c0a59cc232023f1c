// Stand-in for SafeDK's Logger: SafeDK (AppLovin's build-time instrumentation, served by no registry) wrapped the
// app's startActivity calls with a log line. Here that line goes to logcat and nothing else happens.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {}

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
