package app.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Looper
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import app.client.ClientConnection
import app.client.ConnectionFailedListener
import app.client.ConnectionListener
import app.permission.RxPermissions
import app.reporting.Crashlytics
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.android.gms.common.api.internal.n_2
import com.google.android.gms.internal.measurement.u1_2
import com.google.android.gms.internal.measurement.v1_2
import com.google.android.gms.internal.measurement.x1_2
import errors.UndeliverableException
import exceptions.NullPointerHelper
import failures.BackpressureException
import failures.DisposedException
import hook.reflect.ServiceBinder
import java.io.Closeable
import java.io.InputStream
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections
import parser.ImageHeaderParser
import pool.ArrayPool
import settings.ClientSettings
import state.AppState
import stream.PooledBufferedStream
import text.Prefs

abstract class AppContext
{
	open fun buildClientWithCallbacks(context: Context, looper: Looper, clientSettings: ClientSettings, options: Any?, connectionCallbacks: ConnectionListener?, onConnectionFailedListener: ConnectionFailedListener?): ClientConnection {
		// Non-null listeners that are not n_2 fail here with ClassCastException.
		return buildClient(context, looper, clientSettings, options, connectionCallbacks as n_2?, onConnectionFailedListener as n_2?)
	}

	open fun buildClient(context: Context, looper: Looper, clientSettings: ClientSettings, options: Any?, connectionCallbacks: n_2?, onConnectionFailedListener: n_2?): ClientConnection
	{
		// Subclasses must override this, because the base always throws.
		throw UnsupportedOperationException("buildClient must be implemented")
	}

	companion object
	{
		@Volatile
		var useAppCompatResources: Boolean = true

		fun badPositionIndex(index: Int, size: Int, desc: String): String {
			return when {
				index < 0 -> Prefs.format("%s (%s) must not be negative", desc, index)
				// A negative size throws IllegalArgumentException instead of building a message.
				size < 0 -> throw IllegalArgumentException("negative size: $size")
				// index > size
				else -> Prefs.format("%s (%s) must not be greater than size (%s)", desc, index, size)
			}
		}

		fun checkElementIndex(index: Int, size: Int) {
			if (index < 0 || index >= size) {
				throw IndexOutOfBoundsException(badElementIndex(index, size, "index"))
			}
		}

		private fun badElementIndex(index: Int, size: Int, desc: String): String {
			return when {
				// index < 0
				index < 0 -> Prefs.format("%s (%s) must not be negative", desc, index)
				size < 0 -> throw IllegalArgumentException("negative size: $size")
				//  index >= size
				else        -> Prefs.format("%s (%s) must be less than size (%s)", desc, index, size)
			}
		}

		fun checkPositionIndex(index: Int, size: Int) {
			if (index < 0 || index > size) {
				throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
			}
		}

		fun checkPositionIndexes(start: Int, end: Int, size: Int) {
			if (start < 0 || end < start || end > size) {
				throw IndexOutOfBoundsException(badPositionIndexes(start, end, size))
			}
		}

		private fun badPositionIndexes(start: Int, end: Int, size: Int): String {
			return when {
				// With both indexes in 0..size, the only failed check left is end < start.
				start in 0..size && end in 0..size -> Prefs.format("end index (%s) must not be less than start index (%s)", end, start)
				start < 0 || start > size -> badPositionIndex(start, size, "start index")
				else -> badPositionIndex(end, size, "end index")
			}
		}

		/** Closes this; when [e1] is set, a failure on close is added to it as suppressed. */
		fun Closeable.closeFinally(e1: Throwable?) = when (e1)
		{
			// With no earlier failure, an exception from close propagates unchanged.
			null -> close()
			else -> try
			{
				close()
			}
			catch (e2: Throwable)
			{
				AppState.addSuppressed(e1, e2)
			}
		}
		fun loadDrawableCompat(ourContext: Context, targetContext: Context, @DrawableRes resId: Int, theme: Resources.Theme?): Drawable?
		{
			try
			{
				if (useAppCompatResources)
				{
					val themedContext = if (theme != null)
					{
						ContextThemeWrapper(targetContext, theme)
					}
					else
					{
						targetContext
					}
					return AppCompatResources.c(themedContext, resId)
				}
			}
			catch (throwable: NoClassDefFoundError)
			{
				// Once the AppCompat class is missing, the flag stays off for all later calls on
				// every thread. This call falls through to ResourcesCompat.
				useAppCompatResources = false
			}
			catch (throwable: IllegalStateException)
			{
				// Only resources of another package fall back to the platform loader.
				if (ourContext.packageName == targetContext.packageName) throw throwable

				return ContextCompat.d(targetContext, resId)
			}
			catch (throwable: Resources.NotFoundException)
			{
				// Fall through to ResourcesCompat.
			}

			// Load with the given theme, or with the target context's own theme.
			val resolvedTheme = theme ?: targetContext.theme

			return ResourcesCompat.c(targetContext.resources, resId, resolvedTheme)
		}

		/** Returns the orientation reported by the first parser that knows it, or -1. */
		fun getOrientation(stream: InputStream?, parsers: ArrayList<ImageHeaderParser>, byteArrayPool: ArrayPool): Int
		{
			stream ?: return -1
			// mark and reset need markSupported, so a stream without it is wrapped in a pooled
			// buffered stream first.
			val `is` = if (!stream.markSupported()) PooledBufferedStream(stream, byteArrayPool) else stream
			// The mark limit of 1024 * 1024 * 5 = 5,242,880 bytes lets each parser read up to 5 MB
			// of header before reset returns to the marked start.
			`is`.mark(1024 * 1024 * 5)

			// The first parser whose result is not -1 decides the answer. A result of -1 moves on
			// to the next parser.
			parsers.forEach { parser: ImageHeaderParser ->
				return@getOrientation try
				{
					parser.getOrientation(`is`, byteArrayPool)
				}
				finally
				{
					// Reset runs whether the parser returns or throws, so the next parser, or the
					// caller, reads from the marked start.
					`is`.reset()
				}
				.takeIf { it != -1 } ?: return@forEach
			}

			return -1
		/** Returns the first type other than [ImageType.UNKNOWN] reported by the parsers, or [ImageType.UNKNOWN]. */
		fun getImageType(stream: InputStream?, parsers: ArrayList<ImageHeaderParser>, byteArrayPool: ArrayPool): ImageType
		{
			stream ?: return ImageType.UNKNOWN
			val `is` = if (!stream.markSupported()) PooledBufferedStream(stream, byteArrayPool) else stream
			`is`.mark(1024 * 1024 * 5 /* 5MB */)

			// The first parser reporting a type other than UNKNOWN wins. An UNKNOWN result moves
			// on to the next parser.
			parsers.forEach { parser: ImageHeaderParser ->
				return@getImageType try
				{
					parser.getType(`is`)
				}
				finally
				{
					`is`.reset()
				}
				.takeIf { it != ImageType.UNKNOWN } ?: return@forEach
			}


			return ImageType.UNKNOWN
		}
		fun onErrorUndeliverable(error: Throwable?)
		{
			var e: Throwable = error ?: NullPointerHelper.create("onError called with a null Throwable.")

			// These types are reported as they are. Any other error is wrapped in
			// UndeliverableException, with the original kept as its cause.
			if (e is DisposedException || e is IllegalStateException || e is NullPointerException || e is IllegalArgumentException || e is BackpressureException)
			{
				// fine, irrelevant
			}
			else
			{
				e = UndeliverableException("The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | $e", e)
			}

			e.printStackTrace()

			Thread.currentThread().also {
				// The error goes to the current thread's handler. When none is set, that is the
				// thread group.
				it.uncaughtExceptionHandler.uncaughtException(it, e)
			}
		}

		/** Returns [value] if it is already wrapped; otherwise wraps it, using the serializable wrapper for serializable values. */
		fun wrapSerializable(value: u1_2?): u1_2? = when (value)
		{
			is x1_2, is v1_2 -> value
			is Serializable  -> v1_2(value)
			else             -> x1_2().also {
				it.b = value
			}
		}
	}
}
