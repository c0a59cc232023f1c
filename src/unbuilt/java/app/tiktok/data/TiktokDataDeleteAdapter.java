package app.tiktok.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

/**
 * Deletes TiktokData rows by primary key only; other fields of the bound item are ignored.
 */
public final class TiktokDataDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public TiktokDataDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM `TiktokData` WHERE `id` = ?";
    }

}
