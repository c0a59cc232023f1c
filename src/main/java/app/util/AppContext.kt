package app.util

import android.annotation.SuppressLint
import android.content.Context
import java.util.Collections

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
					val gettApplicationMethod         = currentActivityThread.javaClass.getMethod("getApplication")
					appContext = gettApplicationMethod.invoke(currentActivityThread) as Context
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