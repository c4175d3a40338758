/*
 * Concrete Room database that registers the "event" and "file" tables with the invalidation
 * tracker and the clear step, hands connection opening to AppDatabaseOpenDelegate, and builds each
 * DAO lazily on first request. Room calls the create methods while it sets up the database. It
 * declares no auto-migrations, no migration specs and no view tables.
 */
package com.belvonor.datastore.room;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.EmptyList;

import roomdb.AppDatabaseOpenDelegate;
import roomdb.RoomComponentFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.cache.store.EventMaintenance;
import app.cache.store.FileDao;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * The factory with selector 0 creates this on the first eventDao() call, and later calls get
     * the same value; kotlin's lazy locks that first creation by default.
     */
    public final Lazy eventDao$delegate = LazyKt.lazy(new RoomComponentFactory(this, 0));
    public final Lazy fileDao$delegate = LazyKt.lazy(new RoomComponentFactory(this, 1));

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        LinkedHashMap shadowTablesMap = new LinkedHashMap<>();
        LinkedHashMap viewTables = new LinkedHashMap<>();
        // Observers hear of writes to the two named tables; no shadow tables or views are
        // declared, so both maps stay empty.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "event", "file");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new AppDatabaseOpenDelegate(this);
    }

    @Override
    public final List createAutoMigrations(Map map) {
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet<>();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        LinkedHashMap converters = new LinkedHashMap<>();
        // Each DAO maps to an empty list, meaning neither needs a type converter supplied when the
        // database is built.
        KClass eventDaoClass = Reflection.getOrCreateKotlinClass(EventMaintenance.class);

        EmptyList emptyList = EmptyList.INSTANCE;
        converters.put(eventDaoClass, emptyList);
        converters.put(Reflection.getOrCreateKotlinClass(FileDao.class), emptyList);
        return converters;
    }

    @Override
    public final void clearAllTables() {
        // Empties both tables; a new table must be named here and in the tracker above.
        performClear(false, "event", "file");
    }

    /** Room's own step on opening a connection; the open delegate reaches it through here. */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final EventMaintenance eventDao() {
        // Once the delegate has run, every call returns the same instance.
        return (EventMaintenance) eventDao$delegate.getValue();
    }

    @Override
    public final FileDao fileDao() {
        return (FileDao) fileDao$delegate.getValue();
    }
}
