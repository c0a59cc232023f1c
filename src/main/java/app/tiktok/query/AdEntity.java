/*
 * Value holder for one promoted app: title, description, package, icon resource and an event name.
 * The event name doubles as the key, in the "valderio" preferences, of a boolean that records
 * whether the entry was clicked, default false, so two entries with the same event name share one
 * clicked flag.
 */
package app.tiktok.query;

import preference.PreferenceDelegate;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AdEntity {

    public final String desc;
    public final int icon;
    public final String packageName;
    public final String title;
    public final String eventName;
    public final PreferenceDelegate clickedPref;

    public static final KProperty[] $$delegatedProperties;

    static {
        MutablePropertyReference1Impl mutablePropertyReference = new MutablePropertyReference1Impl(AdEntity.class, "clicked", "getClicked()Z", 0);
        Reflection.mutableProperty1(mutablePropertyReference);
        $$delegatedProperties = new KProperty[] { mutablePropertyReference };
    }

    public AdEntity(String title, String desc, String packageName, int icon, String eventName) {
        this.title = title;
        this.desc = desc;
        this.packageName = packageName;
        this.icon = icon;
        this.eventName = eventName;
        clickedPref = new PreferenceDelegate("valderio", eventName, false);
    }

    /**
     * Equality covers the five constructor values only; clickedPref is left out, so two entries
     * with the same fields are equal whatever their clicked state.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdEntity)) {
            return false;
        }
        AdEntity adEntity = (AdEntity) obj;
        return this.title.equals(adEntity.title) && this.desc.equals(adEntity.desc) && this.packageName.equals(adEntity.packageName) && this.icon == adEntity.icon && this.eventName.equals(adEntity.eventName);
    }

    public final int hashCode() {
        // The first four fields go through the usual 31-multiplier chain, the result is multiplied
        // by 31 once more and eventName's hash is added last. Example with every hash and icon
        // equal to 1: 32, 993, 30784, then 954304 plus 1 gives 954305; larger values wrap as int
        // arithmetic.
        return this.eventName.hashCode() + ((((this.title.hashCode() * 31 + this.desc.hashCode()) * 31 + this.packageName.hashCode()) * 31 + this.icon) * 31);
    }

    public final String toString() {
        return new StringBuilder("AdEntity(title=").append(title)
                .append(", desc=").append(desc)
                .append(", packageName=").append(packageName)
                .append(", icon=").append(icon)
                .append(", eventName=").append(eventName)
                .append(")")
                .toString();
    }
}
