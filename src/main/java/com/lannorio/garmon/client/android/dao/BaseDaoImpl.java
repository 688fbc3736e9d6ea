package com.lannorio.garmon.client.android.dao;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lannorio.garmon.client.android.core.BaseEntity;
import com.lannorio.garmon.client.android.database.GarmonSQLiteHelper;

/**
 * Base implementation of data access object providing common for other DAOs
 * implementations SQLiteDatabase database object and GarmonSQLiteHelper object
 * defined as protected fields.
 * <p>
 * Provides methods open and close for opening and closing database.
 *
 * @param <E> entity type handled by the DAO
 */
public abstract class BaseDaoImpl<E extends BaseEntity> {

    /**
     * Null until open() is called. Subclass methods use it directly, so open() must come first.
     */
    protected SQLiteDatabase database;
    protected GarmonSQLiteHelper dbHelper;

    /**
     * Creates an instance of BaseDaoImpl initializing GarmonSQLiteHelper
     * for manipulation with database objects.
     * @param dbHelper GarmonSQLiteHelper object
     */
    public BaseDaoImpl(GarmonSQLiteHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    /**
     * Opens writable database connection for manipulation with DB objects,
     * unless one is already open.
     * @throws SQLException if the database cannot be opened
     */
    public void open() throws SQLException {
        // Reopens after close(), so one DAO instance can be opened again.
        if (database == null || !database.isOpen()) {
            database = dbHelper.getWritableDatabase();
        }
    }

    /**
     * Closes database connection
     */
    public void close() {
        // Closing the helper closes the database it handed out; the next open() sees it closed and
        // fetches a new one.
        dbHelper.close();
    }

}
