package com.lannorio.garmon.client.android.dao;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one object of each DAO; controllers look a DAO up by its interface.
 */
public class DaoFactory {

    private final List<SQLiteGenericDao<?>> daos = new ArrayList<SQLiteGenericDao<?>>();

    public void add(SQLiteGenericDao<?> dao) {
        daos.add(dao);
    }

    public <T extends SQLiteGenericDao<?>> T getDao(Class<T> daoClass) {
        for (SQLiteGenericDao<?> dao : daos) {
            if (daoClass.isInstance(dao)) {
                return daoClass.cast(dao);
            }
        }
        throw new IllegalArgumentException("No DAO registered for " + daoClass.getName());
    }
}
