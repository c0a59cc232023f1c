/*
 * Room database over the single TiktokData entity at schema version 1, exposing its DAO and a
 * shared volatile instance slot.
 */
package com.valderio.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.tiktok.data.TiktokData;
import app.tiktok.data.TiktokDataDao;

@Database(entities = {TiktokData.class}, version = 1)
public abstract class TiktokDatabase extends RoomDatabase {

    public static volatile TiktokDatabase instance;

    public abstract TiktokDataDao getTiktokDao();
}
