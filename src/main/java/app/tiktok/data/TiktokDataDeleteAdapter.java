/*
 * Supplies the shared DELETE-by-id statement that TiktokDataDao acquires. bind fills its one
 * placeholder from the item's id, so rows are matched on id alone.
 */
package app.tiktok.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TiktokDataDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public TiktokDataDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `TiktokData` WHERE `id` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object value) {
        statement.bindLong(1, ((TiktokData) value).id);
    }

}
