package app.core;

import T3.j_2;
import T3.n_2;

import kotlin.reflect.KProperty;

import preference.PreferenceDelegate;

/**
 * Holds the preference delegate for the last launch time.
 */
public final class LauncherPrefs {

    public static final KProperty[] properties;
    public static final LauncherPrefs instance;
    public static final PreferenceDelegate lastLauncherTimePref;

    static {
        // Property reference passed as the key argument when reading or writing the delegated
        // value.
        j_2 mutablePropertyReference = new j_2(
                LauncherPrefs.class,
                "lastConnectTime",
                "getLastConnectTime()J");
        n_2.a.getClass();
        properties = new KProperty[] { mutablePropertyReference, };
        instance = new LauncherPrefs();
        // Stored in the "valderio" preferences under "last_launcher_time", default 0L.
        lastLauncherTimePref = new PreferenceDelegate("valderio", 2, "last_launcher_time", 0L);
    }
}
