package app.tiktok.query;

import android.content.Context;

import androidx.room.Room;

import app.tiktok.data.TiktokDataDao;

import com.valderio.database.TiktokDatabase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import preference.PreferenceDelegate;

/**
 * Download-mode preference, plus lazy access to the Room database.
 */
public final class DownloadPrefs {

    public static final KProperty[] $$delegatedProperties;
    public static final DownloadPrefs INSTANCE;
    public static final PreferenceDelegate downloadModePref;

    static {
        T3.j_2 mutablePropertyReference = new T3.j_2(DownloadPrefs.class, "downloadMode", "getDownloadMode()I");
        T3.n_2.a.getClass();
        $$delegatedProperties = new KProperty[] { mutablePropertyReference };
        INSTANCE = new DownloadPrefs();
        // Stored in the "valderio" preferences under "download_mode", default 0.
        downloadModePref = new PreferenceDelegate("valderio", 1, "download_mode", 0);
    }

    public static TiktokDataDao getDatabase(Context paramContext) {
        // Check, lock, then build. There is no second check inside the lock, so two threads that
        // both see null can each build a database and one instance replaces the other.
        if (TiktokDatabase.instance == null) {
            synchronized (T3.n_2.a(TiktokDatabase.class)) {
                Context applicationContext = paramContext.getApplicationContext();
                // Uses the application context so the database does not hold on to an activity.
                TiktokDatabase.instance = (TiktokDatabase) Room.databaseBuilder(applicationContext, TiktokDatabase.class, "tiktok_download").build();
            }
        }
        TiktokDatabase tiktokDatabase = TiktokDatabase.instance;
        Intrinsics.checkNotNull(tiktokDatabase);

        return tiktokDatabase.getTiktokDao();
    }

    public static void setDownloadMode(int i) {
        // The delegate expects the matching property reference as its key.
        KProperty kProperty = $$delegatedProperties[0];
        Integer value = i;
        downloadModePref.setValue(kProperty, value);
    }
}
