/*
 * Gives static access to the download mode, an int preference, and to the DAO of the single Room
 * database named "tiktok_download". The mode getter and setter both go through downloadModePref
 * with the one property reference built at class load. The DAO getter builds the shared database
 * on its first call and reuses it after that.
 */
package app.tiktok.query;

import android.content.Context;

import androidx.room.Room;

import app.tiktok.data.TiktokDataDao;

import com.valderio.database.TiktokDatabase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import preference.PreferenceDelegate;

public final class DownloadPrefs {

    public static final KProperty[] $$delegatedProperties;
    public static final DownloadPrefs INSTANCE;
    public static final PreferenceDelegate downloadModePref;

    static {
        MutablePropertyReference1Impl mutablePropertyReference = new MutablePropertyReference1Impl(DownloadPrefs.class, "downloadMode", "getDownloadMode()I", 0);
        Reflection.mutableProperty1(mutablePropertyReference);
        $$delegatedProperties = new KProperty[] { mutablePropertyReference };
        INSTANCE = new DownloadPrefs();
        // Stored in the "valderio" preferences under "download_mode", default 0.
        downloadModePref = new PreferenceDelegate("valderio", 1, "download_mode", 0);
    }

    public static TiktokDataDao getTiktokDao(Context context) {
        // Check, lock (the class itself, one object for every caller), check again, then build,
        // so two threads that both see null build one database.
        if (TiktokDatabase.instance == null) {
            synchronized (TiktokDatabase.class) {
                // The application context is used so that the database, held in a static field,
                // does not keep a reference to the caller's activity.
                Context applicationContext = context.getApplicationContext();
                if (TiktokDatabase.instance == null) {
                    TiktokDatabase.instance = Room.databaseBuilder(applicationContext, TiktokDatabase.class, "tiktok_download").build();
                }
            }
        }
        TiktokDatabase tiktokDatabase = TiktokDatabase.instance;
        // Throws if the field is still null when read outside the lock; the block above has set it
        // by this point.
        Intrinsics.checkNotNull(tiktokDatabase);

        return tiktokDatabase.getTiktokDao();
    }

    public static int getDownloadMode() {
        // The delegate returns a boxed value; it is read as a Number and narrowed to int, which
        // gives 0 when nothing has been stored.
        return ((Number) downloadModePref.getValue($$delegatedProperties[0])).intValue();
    }

    public static void setDownloadMode(int mode) {
        KProperty kProperty = $$delegatedProperties[0];
        Integer value = mode;
        downloadModePref.setValue(kProperty, value);
    }
}
