package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/**
 * TEMPORARY stand-in for Firebase Analytics (not served by Maven Central), only so the data branch
 * compiles; the stubs branch holds the real stand-in. Logs nothing.
 */
public class FirebaseAnalytics {
    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params) {
    }
}
