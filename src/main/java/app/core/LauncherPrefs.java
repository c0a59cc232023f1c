/*
 * Sets up, once at class load, a preference delegate for a stored long value and the property
 * reference array that a delegate getter or setter takes as its property argument.
 */
package app.core;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import preference.PreferenceDelegate;

public final class LauncherPrefs {

    public static final KProperty[] properties;
    public static final LauncherPrefs instance;
    public static final PreferenceDelegate lastLauncherTimePref;

    static {
        // The reference describes a mutable property named lastConnectTime; the "J" in the getter
        // signature is the JVM type code for long, which matches the 0L default.
        MutablePropertyReference1Impl mutablePropertyReference = new MutablePropertyReference1Impl(
                LauncherPrefs.class,
                "lastConnectTime",
                "getLastConnectTime()J", 0);
        Reflection.mutableProperty1(mutablePropertyReference);
        properties = new KProperty[] { mutablePropertyReference, };
        instance = new LauncherPrefs();
        // Stored in the "valderio" preferences under "last_launcher_time", default 0L.
        lastLauncherTimePref = new PreferenceDelegate("valderio", 2, "last_launcher_time", 0L);
    }
}
