/*
 * Writes debug, verbose and warning messages under the Crashlytics log tag, through one shared
 * instance and one level check.
 */
package app.crashlytics;

import android.util.Log;

public final class CrashlyticsLogger {
    public static final CrashlyticsLogger INSTANCE = new CrashlyticsLogger();


    /**
     * True for INFO (4) and above, so warn (5) always passes, while debug (3) and verbose (2) pass
     * only when the tag is enabled at that level.
     */
    public boolean isLoggable(int level) {
        return Log.INFO <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void debug(String msg) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", msg, null);
        }

    }


    public void verbose(String msg) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", msg, null);
        }

    }

    public void warn(String msg, Exception e) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", msg, e);
        }

    }
}
