package com.belvonor.datastore.room;

import L2.B_2;

import app.cache.store.EventMaintenance;
import app.cache.store.FileDao;

/**
 * Room database exposing the DAOs for the event and file tables.
 */
public abstract class AppDatabase extends B_2 {
    public abstract EventMaintenance eventDao();
    public abstract FileDao fileDao();
}
