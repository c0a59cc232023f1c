package prefs

import android.content.Context
import android.content.SharedPreferences

/** The app's "valderio" preferences, opened once by whoever needs them first. */
object Prefs {
    @JvmField
    var sharedPreferences: SharedPreferences? = null

    @JvmStatic
    fun get(context: Context): SharedPreferences =
        sharedPreferences ?: context.applicationContext.getSharedPreferences("valderio", 0).also { sharedPreferences = it }
}
