/*
 * Handler whose messages run on the Looper given to its constructor; it adds nothing else.
 */
package app.main2;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends Handler {
    public MainHandler(Looper looper) {
        super(looper);
    }
}
