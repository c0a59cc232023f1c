package toasts;

import android.widget.Toast;

/**
 * The toast on screen now, so the next one can cancel it first (ShowToastContinuation).
 */
public final class ToastHolder {
    /**
     * Static, so it outlives any activity; it is null until the first toast.
     */
    public static Toast current;
}
