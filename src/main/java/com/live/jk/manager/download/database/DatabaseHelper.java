package com.live.jk.manager.download.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database: the "gifts" table that keeps the gift list (id, name, logo, svga,
 * coin) for looking gifts up by id or name.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String NAME = "jk.db";
    private static final int VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table gifts (id integer primary key, name text, logo text, svga text, coin text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
