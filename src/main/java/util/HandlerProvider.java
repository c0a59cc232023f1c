package util;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * Initializer of a lazy Handler on the main thread.
 */
public final class HandlerProvider implements Function0<Handler> {
    public static final HandlerProvider INSTANCE = new HandlerProvider();

    @Override
    public Handler invoke() {
        // The Handler is bound to the main looper, so work posted to it runs on the main thread
        // whichever thread posts it.
        return new Handler(Looper.getMainLooper());
    }
}
