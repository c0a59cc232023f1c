package app.core;

import I3.g_2;

import com.google.gson.Gson;

/**
 * Shares one Gson instance created lazily by GsonProvider.
 */
public abstract class GsonHolder {

    public static final g_2 gsonLazy;

    static {
        GsonProvider initializer = GsonProvider.INSTANCE;
        gsonLazy = new g_2(initializer, 0);
    }

    public static Gson getGson() {
        // The first call creates the instance; later calls reuse it.
        return (Gson) gsonLazy.a();
    }
}
