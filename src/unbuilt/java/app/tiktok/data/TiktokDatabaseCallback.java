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

/**
 * Creates, validates and opens the version 1 schema for TiktokData.
 */
public final class TiktokDatabaseCallback extends RoomOpenHelper.Delegate {
    public final TiktokDatabase_Impl db;

    public TiktokDatabaseCallback(final TiktokDatabase_Impl db) {
        super(1);
        this.db = db;
    }

    @Override
    public final void a(final SupportSQLiteDatabase database) {
        // Must match the TableInfo built in f(), or validation fails when the database is opened.
        database.e("CREATE TABLE IF NOT EXISTS `TiktokData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tiktokUrl` TEXT, `savedType` INTEGER NOT NULL, `metadata` TEXT, `localMediaPath` TEXT)");
        database.e("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash that Room checks on open; it must change whenever the
        // schema changes.
        database.e("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '92800db2d4ba6fbdd157b78f526cc8dc')");
    }

    @Override
    public final void b(final SupportSQLiteDatabase database) {
        // Drops the table on destructive migration; the data is lost.
        database.e("DROP TABLE IF EXISTS `TiktokData`");
        final ArrayList tmp = this.db.g;
        if (tmp != null) {
            for (int i = 0, size = tmp.size(); i < size; i++) {
                ((RoomDatabase.Callback) this.db.g.get(i)).getClass();
            }
        }
    }

    @Override
    public final void c() {
        final ArrayList tmp = this.db.g;
        if (tmp != null) {
            for (int i = 0, size = tmp.size(); i < size; i++) {
                ((RoomDatabase.Callback) this.db.g.get(i)).getClass();
            }
        }
    }

    @Override
    public final void d(final SupportSQLiteDatabase database) {
        // The opened database is recorded before callbacks run, so they can use it.
        this.db.a = database;
        this.db.j(database);
        final ArrayList tmp = this.db.g;
        if (tmp != null) {
            for (int i = 0, size = tmp.size(); i < size; i++) {
                ((RoomDatabase.Callback) this.db.g.get(i)).a(database);
            }
        }
    }

    @Override
    public final void e(final SupportSQLiteDatabase database) {
        // Called before migrations run.
        DBUtil.a(database);
    }

    @Override
    public final RoomOpenHelper.ValidationResult f(final SupportSQLiteDatabase database) {
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(5);
        _columns.put("id", new TableInfo.Column(1, "id", "INTEGER", null, true, 1));
        _columns.put("tiktokUrl", new TableInfo.Column(0, "tiktokUrl", "TEXT", null, false, 1));
        _columns.put("savedType", new TableInfo.Column(0, "savedType", "INTEGER", null, true, 1));
        _columns.put("metadata", new TableInfo.Column(0, "metadata", "TEXT", null, false, 1));
        _columns.put("localMediaPath", new TableInfo.Column(0, "localMediaPath", "TEXT", null, false, 1));
        final HashSet _foreignKeys = new HashSet(0);
        final HashSet _indices = new HashSet(0);
        final TableInfo _infoTiktokData = new TableInfo("TiktokData", _columns, _foreignKeys, _indices);
        final TableInfo _existingTiktokData = TableInfo.a(database, "TiktokData");
        // Any difference in columns, types, nullability or key from the expected table rejects the
        // database, and the message lists both versions.
        if (!_infoTiktokData.equals(_existingTiktokData)) {
            return new RoomOpenHelper.ValidationResult(false, "TiktokData(com.valderio.database.TiktokData).\n"
                    + " Expected:\n" + _infoTiktokData + "\n"
                    + " Found:\n" + _existingTiktokData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
