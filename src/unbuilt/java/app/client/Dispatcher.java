/*
 * Holds a support.Mapper as its dispatcher. A single shared mainInstance is built once at class
 * load from a Mapper created with 15 and the main thread's Looper.
 */
package app.client;

import android.os.Looper;

public final class Dispatcher {
    public final support.Mapper dispatcher;

    public Dispatcher(support.Mapper dispatcher, Looper looper) {
        this.dispatcher = dispatcher;
    }

    public static final Dispatcher mainInstance;

    static {
        support.Mapper executor = new support.Mapper(15);
        Looper mainLooper = Looper.getMainLooper();
        mainInstance = new Dispatcher(executor, mainLooper);
    }
}
