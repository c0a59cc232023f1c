/*
 * Builds the insert statement for a TiktokData row and stores metadata as a JSON string made by
 * GsonHolder's Gson.
 */
package app.tiktok.data;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valderio.database.TiktokDatabase_Impl;
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TTMetadata;

import app.core.GsonHolder;

/**
 * Binds a TiktokData row to the insert statement; placeholders 1-5 follow the column order in createQuery().
 */
public final class TiktokDataInsertAdapter extends EntityInsertionAdapter {
    public final TiktokDataDao dao;

    public TiktokDataInsertAdapter(final TiktokDataDao dao, final TiktokDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // INSERT OR ABORT fails the statement on a conflicting row. nullif turns an id of 0 into
        // NULL, so a new item with id 0 gets the next autoincrement id, while a nonzero id is
        // inserted as given.
        return "INSERT OR ABORT INTO `TiktokData` (`id`,`tiktokUrl`,`savedType`,`metadata`,`localMediaPath`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object valueIn) {
        TiktokData value = (TiktokData) valueIn;
        statement.bindLong(1, (long) value.id);
        if (value.tiktokUrl == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.tiktokUrl);
        }
        statement.bindLong(3, (long) value.savedType);
        final TTMetadata _tmp = value.metadata;
        // metadata must be non-null: a null value throws here before column 4 is bound. url and
        // path are different, since a null there binds NULL.
        Intrinsics.checkNotNullParameter(_tmp, "data");
        final String tmp = GsonHolder.getGson().toJson(_tmp);
        Intrinsics.checkNotNullExpressionValue(tmp, "toJson(...)");
        statement.bindString(4, tmp);
        if (value.localMediaPath == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.localMediaPath);
        }
    }
}
