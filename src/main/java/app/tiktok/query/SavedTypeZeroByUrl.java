/*
 * Retrieves the first download record with a given URL and savedType 0, as a Kotlin coroutine body
 * over the app's Room database. invoke calls create, which copies the url into a fresh instance
 * bound to the continuation, then calls invokeSuspend with Unit. invokeSuspend builds the static
 * shared TiktokDatabase.instance on first use and runs a blocking SELECT on the calling thread. It
 * returns the first match as a TiktokData, or null when nothing matches.
 */
package app.tiktok.query;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import com.valderio.database.TiktokDatabase;

import converter.DataConverters;
import app.tiktok.data.TiktokData;
import app.tiktok.data.TiktokDataDao;
import app.util.AppContext;

public final class SavedTypeZeroByUrl extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;

    public SavedTypeZeroByUrl(String url, Continuation continuation) {
        // Arity 2 fits Function2, whose two arguments are a scope and a continuation.
        super(2, continuation);
        this.url = url;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SavedTypeZeroByUrl(this.url, continuation);
    }

    // Returns the first row saved with type 0 for the url, or null
    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if resumed with a failed Result; the body has no suspension point, so it runs
        // only at start.
        ResultKt.throwOnFailure(value);
        Context context = AppContext.getContext();
        // Checked before and again inside the lock (the class itself, one object for every caller),
        // so concurrent first calls build one database.
        if (TiktokDatabase.instance == null) {
            synchronized (TiktokDatabase.class) {
                if (TiktokDatabase.instance == null) {
                    TiktokDatabase.instance = Room.databaseBuilder(context.getApplicationContext(), TiktokDatabase.class,
                            "tiktok_download").build();
                }
            }
        }
        TiktokDatabase tiktokDatabase = TiktokDatabase.instance;
        Intrinsics.checkNotNull(tiktokDatabase);
        TiktokDataDao tiktokDao = tiktokDatabase.getTiktokDao();
        String url = this.url;
        // savedType 0 is written into the SQL, so the url is the one bound value and every
        // returned record has savedType 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TiktokData where (tiktokUrl = ? and savedType = 0 )", 1);
        // Binding NULL makes tiktokUrl = NULL, which matches no row, so a null url yields a null
        // result.
        if (url == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, url);
        }
        RoomDatabase roomDatabase = tiktokDao.database;
        roomDatabase.assertNotSuspendingTransaction();
        // Blocks the calling thread for the whole query.
        Cursor cursor = roomDatabase.query(query);
        Object result = null;
        try {
            // Each lookup throws if the column is missing; the finally block still closes the
            // cursor.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tiktokUrl");
            int savedTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "savedType");
            int metadataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localMediaPath");
            // With no type-0 row for the url, result stays null; later matches are skipped.
            if (cursor.moveToFirst()) {
                TiktokData tiktokData = new TiktokData();
                tiktokData.id = cursor.getInt(idIndex);
                tiktokData.tiktokUrl = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                tiktokData.savedType = cursor.getInt(savedTypeIndex);
                // A NULL metadata cell goes to toMetadata as null.
                tiktokData.metadata = DataConverters.toMetadata(cursor.isNull(metadataIndex) ? null : cursor.getString(metadataIndex));
                tiktokData.localMediaPath = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                result = tiktokData;
            }
        } finally {
            // Frees the cursor and gives the statement back to the pool even if the mapping threw.
            cursor.close();
            query.release();
        }
        return result;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The cast throws unless scope is a CoroutineScope; create does not use it.
        return ((SavedTypeZeroByUrl) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
