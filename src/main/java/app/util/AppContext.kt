package app.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.permission.RxPermissions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Collections
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R

abstract class AppContext
{
	companion object
	{
		@SuppressLint("PrivateApi") /** @brief 获取Context
		 * @return Context 系统的上下文对象 */
		@JvmStatic fun getAppContext(): Context
		{
			// The context is looked up once through ActivityThread by reflection. If that fails,
			// the trace is printed and reading the unset lateinit throws
			// UninitializedPropertyAccessException.
			if (!::appContext.isInitialized)
				try
				{
					val activityThreadClass: Class<*> = Class.forName("android.app.ActivityThread")
					val currentActivityThreadMethod   = activityThreadClass.getMethod("currentActivityThread")
					val currentActivityThread         = currentActivityThreadMethod.invoke(null)
					val getApplicationMethod         = currentActivityThread.javaClass.getMethod("getApplication")
					appContext = getApplicationMethod.invoke(currentActivityThread) as Context
				}
				catch (e: Exception) { e.printStackTrace() }
			return appContext
		}

		private lateinit var appContext: Context

		/** The application context under the names its callers use; BasicApp sets it first. */
		var app: Context
			get() = getAppContext()
			set(value) { appContext = value }
		@JvmStatic val context: Context get() = getAppContext()
		@JvmStatic fun get(): Context = getAppContext()
		@JvmStatic fun getString(res: Int): String = getAppString(res)

		/** @brief 获取字符串
		 * @return String 资源对应的字符串 */
		fun getAppString(res: Int) = getAppContext().getString(res)


		/** Shows the saved downloads: the main screen's second page. */
		@JvmStatic fun setSelection(fragment: Fragment, selection: Any?)
		{
			fragment.activity?.findViewById<ViewPager2>(R.id.view_pager)?.currentItem = 1
		}

		fun requestStoragePermission(fragment: Fragment, callback: (() -> Unit)?)
		{
			// From Q on, no permission request is made and the callback runs at once.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
			{
				callback?.invoke()
				return
			}

			// Android 10 以下需要动态请求存储权限
			try
			{
				// The callback runs only on a grant. A denial calls nothing.
				RxPermissions(fragment).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { granted ->
					if (granted)
					{
						callback?.invoke()
					}
				}
			}
			catch (e: Exception)
			{
				// If the request itself throws, the callback still runs and the exception is
				// recorded.
				callback?.invoke()
				FirebaseCrashlytics.getInstance().recordException(e)
			}
		}


		/** Returns a hash map capacity that holds [expectedSize] entries without resizing; negative sizes are returned unchanged. */
		fun capacityForMap(expectedSize: Int) = when
		{
			expectedSize <  0         -> expectedSize
			expectedSize <  3         -> 1 + expectedSize
			// For example, 12 entries give 12 / 0.75 + 1 = 17. Sizes 0 to 2 give size + 1, and
			// sizes from 2^30 up give Int.MAX_VALUE.
			expectedSize < (1 shl 30) ->       (expectedSize / 0.75F + 1.0F).toInt()
			else                      -> Int.MAX_VALUE
		}

		/** Returns a single-entry map made of [pair]. */
		fun toSingletonMap(pair: Pair<*, *>): Map<*, *> = Collections.singletonMap(pair.first, pair.second)

		/** Maps a zero-based ordinal to its one-based value; any other input gives 1. */
		fun indexFor(state: Int): Int
		{
			// For example, 0 gives 1 and 5 gives 6, while 6 or -1 give 1.
			val values = intArrayOf(1, 2, 3, 4, 5, 6)
			for (value in values)
			{
				if (value - 1 == state) return value
			}
			return 1
		}
	}
}