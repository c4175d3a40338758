/*
 * Abstract Room database exposing two DAOs, EventMaintenance and FileDao, which AppDatabase_Impl
 * supplies.
 */
package com.belvonor.datastore.room;

import androidx.room.RoomDatabase;

import app.cache.store.EventMaintenance;
import app.cache.store.FileDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract EventMaintenance eventDao();
    public abstract FileDao fileDao();
}
