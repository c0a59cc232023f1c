package app.util

import android.content.Context
import app.core.ShowToastContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Shows [message] as a short toast on the main thread (the body is ShowToastContinuation). */
@Suppress("UNCHECKED_CAST")
fun showToast(context: Context, message: String) {
    GlobalScope.launch(Dispatchers.Main, block = ShowToastContinuation(context, message, null) as suspend CoroutineScope.() -> Unit)
}

/** The same toast, called on the context. */
@JvmName("showToastOn")
fun Context.showToast(message: String) = showToast(this, message)
