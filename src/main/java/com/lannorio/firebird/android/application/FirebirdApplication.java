package com.lannorio.firebird.android.application;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.lannorio.firebird.android.storage.FirebirdSQLiteHelper;

/**
 * The application's base class. When the subclass hands over a helper, its database is opened
 * once at start and passed to onSetupApplication.
 */
public abstract class FirebirdApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FirebirdSQLiteHelper helper = getSQLiteHelper();
        if (helper != null) {
            onSetupApplication(helper.getWritableDatabase());
        }
    }

    protected abstract FirebirdSQLiteHelper getSQLiteHelper();

    protected abstract void onSetupApplication(SQLiteDatabase db);
}
