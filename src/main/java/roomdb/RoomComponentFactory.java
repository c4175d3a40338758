/*
 * Lazily builds one of two database helpers for the given database, chosen by the integer passed
 * at construction: 0 yields an EventMaintenance and any other value a FileDao.
 */
package roomdb;

import com.belvonor.datastore.room.AppDatabase_Impl;

import app.cache.store.EventMaintenance;
import app.cache.store.FileDao;

import kotlin.jvm.functions.Function0;

public final class RoomComponentFactory implements Function0 {

    public final int kind;
    public final AppDatabase_Impl database;

    public RoomComponentFactory(AppDatabase_Impl database, int id) {
        this.kind = id;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new EventMaintenance(database);
            default:
                return new FileDao(database);
        }
    }
}
