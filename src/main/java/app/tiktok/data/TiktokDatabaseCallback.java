/*
 * Tells Room's open helper how to create, drop, announce and check the single TiktokData table at
 * schema version 1. createAllTables writes the table and Room's identity row. onValidateSchema
 * compares the live table with the expected columns. The lifecycle hooks forward each event to
 * every callback registered on the database object, and onOpen first calls that object's own
 * onOpened.
 */
package app.tiktok.data;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.valderio.database.TiktokDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class TiktokDatabaseCallback extends RoomOpenHelper.Delegate {
    public final TiktokDatabase_Impl db;

    public TiktokDatabaseCallback(final TiktokDatabase_Impl db) {
        super(1);
        this.db = db;
    }

    @Override
    public final void createAllTables(final SupportSQLiteDatabase database) {
        // Must match the TableInfo built in onValidateSchema(), or validation fails when the database is opened.
        database.execSQL("CREATE TABLE IF NOT EXISTS `TiktokData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tiktokUrl` TEXT, `savedType` INTEGER NOT NULL, `metadata` TEXT, `localMediaPath` TEXT)");
        // Room keeps a single identity row here; INSERT OR REPLACE overwrites it on each create,
        // and Room compares it with its expected hash when it opens the database.
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '92800db2d4ba6fbdd157b78f526cc8dc')");
    }

    @Override
    public final void dropAllTables(final SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS `TiktokData`");
        // Runs after the drop, so each callback's onDestructiveMigration is called once the table
        // is gone. A null list means no callbacks are registered.
        final List callbacks = this.db.getCallbacks();
        if (callbacks != null) {
            for (int i = 0, size = callbacks.size(); i < size; i++) {
                ((RoomDatabase.Callback) callbacks.get(i)).onDestructiveMigration(database);
            }
        }
    }

    @Override
    public final void onCreate(final SupportSQLiteDatabase database) {
        final List callbacks = this.db.getCallbacks();
        if (callbacks != null) {
            for (int i = 0, size = callbacks.size(); i < size; i++) {
                ((RoomDatabase.Callback) callbacks.get(i)).onCreate(database);
            }
        }
    }

    @Override
    public final void onOpen(final SupportSQLiteDatabase database) {
        // The database object's own onOpened runs before any registered callback's onOpen.
        this.db.onOpened(database);
        final List callbacks = this.db.getCallbacks();
        if (callbacks != null) {
            for (int i = 0, size = callbacks.size(); i < size; i++) {
                ((RoomDatabase.Callback) callbacks.get(i)).onOpen(database);
            }
        }
    }

    @Override
    public final void onPreMigrate(final SupportSQLiteDatabase database) {
        // Runs before any migration step and drops FTS sync triggers. The one table created here
        // is not an FTS table.
        DBUtil.dropFtsSyncTriggers(database);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase database) {
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(5);
        // The arguments are name, type, notNull, primary key position, default value and origin.
        // id is NOT NULL and key position 1, savedType is NOT NULL, and the three TEXT columns
        // allow NULL.
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columns.put("tiktokUrl", new TableInfo.Column("tiktokUrl", "TEXT", false, 0, null, 1));
        _columns.put("savedType", new TableInfo.Column("savedType", "INTEGER", true, 0, null, 1));
        _columns.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, 1));
        _columns.put("localMediaPath", new TableInfo.Column("localMediaPath", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeys = new HashSet(0);
        final HashSet _indices = new HashSet(0);
        final TableInfo _infoTiktokData = new TableInfo("TiktokData", _columns, _foreignKeys, _indices);
        // Reads the live table's columns, foreign keys and indices. Any difference, such as a
        // missing column or changed nullability, makes validation fail with both descriptions in
        // the message.
        final TableInfo _existingTiktokData = TableInfo.read(database, "TiktokData");
        if (!_infoTiktokData.equals(_existingTiktokData)) {
            return new RoomOpenHelper.ValidationResult(false, "TiktokData(com.valderio.database.TiktokData).\n"
                    + " Expected:\n" + _infoTiktokData + "\n"
                    + " Found:\n" + _existingTiktokData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
