/*
 * Sets up greenDAO for a one-table schema, AUDIO_BEAN at version 1. The constructor registers
 * AudioBeanDao so that its config is in daoConfigMap, and newSession passes that map to each
 * DaoSession it builds. OpenHelper creates the tables when a database is first made. DevOpenHelper
 * handles any version change by dropping and recreating them, which discards all stored rows.
 */
package com.live.jk.home.music.controller.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.database.StandardDatabase;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers; raising it makes DevOpenHelper.onUpgrade run on the next open.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AudioBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AudioBeanDao.dropTable(db, ifExists);
    }

    /**
     * Opens or creates the named database with DevOpenHelper, then returns a session with the
     * default Session identity scope.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        AbstractDaoMaster daoMaster = new DaoMaster(db);
        return (DaoSession) daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Without this registration, DaoSession's lookup of AudioBeanDao.class in daoConfigMap
        // would find nothing.
        registerDaoClass(AudioBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope gives each session its own cache, so loading the same id twice within it
        // returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in
     * {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs only when the database file is new, so the table cannot exist yet and no IF NOT
            // EXISTS is needed.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The order matters: dropping with IF EXISTS first lets onCreate recreate the table
            // without a clash.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
