package com.belvonor.datastore.room;

import L2.C_2;
import L2.j_2;

import O.k_2;

import V3.m_2;

import W3.t_2;

import roomdb.AppDatabaseOpenDelegate;
import roomdb.RoomComponentFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import k4.e_2;
import k4.v_2;

import app.cache.store.EventMaintenance;
import app.cache.store.FileDao;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO is held in its own delegate and read through getValue(). The factory gets 0 here
     * and 1 for the file DAO.
     */
    public final m_2 eventDao$delegate = k_2.M(new RoomComponentFactory(this, 0));
    public final m_2 fileDao$delegate = k_2.M(new RoomComponentFactory(this, 1));

    @Override
    public final j_2 b() {
        LinkedHashMap shadowTablesMap = new LinkedHashMap<>();
        LinkedHashMap viewTables = new LinkedHashMap<>();
        // Only the "event" and "file" tables are tracked. No shadow tables or views are declared,
        // so both maps stay empty.
        return new j_2(this, shadowTablesMap, viewTables, "event", "file");
    }

    @Override
    public final C_2 c() {
        // Opening the database is handed to AppDatabaseOpenDelegate, bound to this instance.
        return new AppDatabaseOpenDelegate(this);
    }

    @Override
    public final List a(LinkedHashMap map) {
        // Returns a new empty list whatever map is passed in.
        return new ArrayList<>();
    }

    @Override
    public final Set e() {
        return new LinkedHashSet<>();
    }

    @Override
    public final LinkedHashMap f() {
        // Both DAO classes map to the same t_2.k value. A new DAO needs its own entry here.
        LinkedHashMap converters = new LinkedHashMap<>();
        e_2 eventDaoClass = v_2.a(EventMaintenance.class);

        t_2 emptyList = t_2.k;
        converters.put(eventDaoClass, emptyList);
        converters.put(v_2.a(FileDao.class), emptyList);
        return converters;
    }

    @Override
    public final EventMaintenance eventDao() {
        return (EventMaintenance) eventDao$delegate.getValue();
    }

    @Override
    public final FileDao fileDao() {
        return (FileDao) fileDao$delegate.getValue();
    }
}
