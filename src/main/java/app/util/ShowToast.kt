package app.util

import android.content.Context
import android.widget.Toast
import toasts.ToastHolder

/** Shows a short toast in place of any toast still on screen (as ShowToastContinuation does). */
fun Context.showToast(message: String) {
    ToastHolder.current?.cancel()
    ToastHolder.current = Toast.makeText(this, message, Toast.LENGTH_SHORT).also { it.show() }
}
