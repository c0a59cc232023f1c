/*
 * Concrete Room database for TiktokDatabase that builds the open helper, the invalidation tracker
 * over the TiktokData table, and the DAO. Room calls createOpenHelper with its configuration and
 * hands this object to TiktokDatabaseCallback. Once SQLite opens, that callback calls onOpened,
 * which stores the handle and starts change tracking. The DAO is built once, on the first
 * getTiktokDao call, and is wired to this database, its converters and its insert and delete
 * adapters.
 */
package com.valderio.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import converter.DataConverters;

import app.tiktok.data.TiktokDataDeleteAdapter;
import app.tiktok.data.TiktokDataDao;
import app.tiktok.data.TiktokDataInsertAdapter;
import app.tiktok.data.TiktokDatabaseCallback;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TiktokDatabase_Impl extends TiktokDatabase {
    public volatile TiktokDataDao _tiktokDao;

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow (FTS) tables and no views, so both maps stay empty and only the
        // TiktokData table is tracked for changes.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "TiktokData");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper compares these two identity hashes against the schema recorded in the
        // database file when it opens.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new TiktokDatabaseCallback(this), "92800db2d4ba6fbdd157b78f526cc8dc", "8d55c0e42383cfb8803e28a462e76cec");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        List<Migration> list = Arrays.asList(new Migration[0]);
        return list;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Empties the one table in a transaction, as Room generates it.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `TiktokData`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    // The open helper's delegate (TiktokDatabaseCallback) lives in another package: it reaches
    // the protected members of RoomDatabase through these two.
    public final List<? extends RoomDatabase.Callback> getCallbacks() {
        return mCallbacks;
    }

    /**
     * Called from the open callback when SQLite opens; it keeps the handle in RoomDatabase's
     * mDatabase and sets up change tracking on it.
     */
    public final void onOpened(SupportSQLiteDatabase database) {
        mDatabase = database;
        internalInitInvalidationTracker(database);
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // The DAO declares no required type converters, so its list is empty; DataConverters is
        // instead set directly on the DAO when it is built.
        _typeConvertersMap.put(TiktokDataDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override // com.valderio.database.TiktokDatabase
    public final TiktokDataDao getTiktokDao() {
        TiktokDataDao tiktokDataDao;
        // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
        // second check inside the lock stops two threads from both building one.
        if (this._tiktokDao != null) {
            return this._tiktokDao;
        }
        synchronized (this) {
            if (this._tiktokDao == null) {
                TiktokDataDao dao = new TiktokDataDao();
                dao.converters = new DataConverters();
                dao.database = this;
                dao.insertionAdapter = new TiktokDataInsertAdapter(dao, this);
                dao.deletionAdapter = new TiktokDataDeleteAdapter(this);
                // The DAO is published only after every field is set, so a thread that sees a
                // non-null _tiktokDao through the volatile read gets a fully wired DAO.
                this._tiktokDao = dao;
            }
            tiktokDataDao = this._tiktokDao;
        }
        return tiktokDataDao;
    }
}
