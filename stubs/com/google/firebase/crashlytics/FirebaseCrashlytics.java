package com.google.firebase.crashlytics;

/**
 * TEMPORARY stand-in for Firebase Crashlytics (not served by Maven Central), only so the data
 * branch compiles; the stubs branch holds the real stand-in. Records nothing.
 */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
    }
}
