package com.lannorio.firebird.android.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The helper an application hands to FirebirdApplication for its own database.
 */
public abstract class FirebirdSQLiteHelper extends SQLiteOpenHelper {

    public FirebirdSQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
