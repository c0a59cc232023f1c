package preference

import android.content.SharedPreferences
import app.util.AppContext
import kotlin.reflect.KProperty

/**
 * A property kept in the named SharedPreferences under [key], read and written by the type of its
 * default (Boolean, Int, Long, Float or String); the default comes back while nothing is stored.
 * Callers pass the property reference, as a Kotlin delegate gets it. The files are opened lazily.
 */
class PreferenceDelegate<T>(@JvmField val name: String, private val key: String, private val default: T) {
    /** The form with a kind number (1 for an Int, 2 for a Long); the default's type decides. */
    constructor(name: String, kind: Int, key: String, default: T) : this(name, key, default)

    /**
     * Building the delegate does no I/O; the file is opened on the first get or set. Mode 0 is
     * MODE_PRIVATE.
     */
    private val prefs: SharedPreferences by lazy { AppContext.get().getSharedPreferences(name, 0) }

    /**
     * The default's type picks the getter, not the stored type. A key that holds another type
     * throws ClassCastException. A null default takes the String branch.
     */
    @Suppress("UNCHECKED_CAST")
    fun getValue(property: KProperty<*>): T = when (default) {
        is Boolean -> prefs.getBoolean(key, default)
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is Float -> prefs.getFloat(key, default)
        else -> prefs.getString(key, default as String?)
    } as T

    fun setValue(property: KProperty<*>, value: T) {
        val editor = prefs.edit()
        // The value's own type picks the put; a null value takes the String branch whatever T is.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value as String?)
        }
        // apply writes to disk in the background, while reads right after already see the new
        // value.
        editor.apply()
    }
}
