/*
 * Zero-argument function that returns a new default Gson on each call; GsonHolder wraps its single
 * INSTANCE in a lazy so it runs once.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.google.gson.Gson;

public final class GsonProvider extends Lambda implements Function0 {
    public static final GsonProvider INSTANCE = new GsonProvider(0);

    public GsonProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new Gson();
    }
}
