// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): not served here and nothing may be
// sent out, so reports are printed to the log and kept in memory (test hook: recordedExceptions).
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {
    /** Test hook: every non-fatal exception recorded, oldest first. */
    public static final List<Throwable> recordedExceptions = new ArrayList<>();
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Logs and keeps it; the real one uploads reports.
     */
    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "non-fatal exception recorded", throwable);
        synchronized (recordedExceptions) {
            recordedExceptions.add(throwable);
        }
    }
}
