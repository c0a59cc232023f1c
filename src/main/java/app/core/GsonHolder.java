/*
 * Holds one shared Gson, created by GsonProvider on the first getGson call and reused after that.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.google.gson.Gson;

public abstract class GsonHolder {

    public static final Lazy gsonLazy;

    static {
        GsonProvider initializer = GsonProvider.INSTANCE;
        gsonLazy = LazyKt.lazy(initializer);
    }

    public static Gson getGson() {
        return (Gson) gsonLazy.getValue();
    }
}
