/*
 * Maps AudioBean objects to rows of the AUDIO_BEAN table through greenDAO, keyed by the song's
 * String id. The static createTable and dropTable build the schema. The bindValues overloads write
 * an entity into a prepared statement, and the readEntity methods rebuild one from a cursor. The
 * property ordinals, the bind indexes (ordinal plus one) and the cursor offsets (offset plus
 * ordinal) must all line up column by column.
 */
package com.live.jk.home.music.controller.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.live.jk.home.entity.AudioBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class AudioBeanDao extends AbstractDao<AudioBean, String> {

    /**
     * Table name, which must match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "AUDIO_BEAN";

    /**
     * Properties of entity AudioBean.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; only
         * Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property MUrl = new Property(1, String.class, "mUrl", false, "M_URL");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Author = new Property(3, String.class, "author", false, "AUTHOR");
        public final static Property Album = new Property(4, String.class, "album", false, "ALBUM");
        public final static Property AlbumInfo = new Property(5, String.class, "albumInfo", false, "ALBUM_INFO");
        public final static Property AlbumPic = new Property(6, String.class, "albumPic", false, "ALBUM_PIC");
        public final static Property TotalTime = new Property(7, String.class, "totalTime", false, "TOTAL_TIME");
    }

    public AudioBeanDao(DaoConfig config) {
        super(config);
    }

    public AudioBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating over an existing table fails in SQLite, so callers pass
        // true when the table may already be there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // M_URL is UNIQUE, so two rows cannot share a URL, and every column is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIO_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"M_URL\" TEXT NOT NULL UNIQUE ," + // 1: mUrl
                "\"NAME\" TEXT NOT NULL ," + // 2: name
                "\"AUTHOR\" TEXT NOT NULL ," + // 3: author
                "\"ALBUM\" TEXT NOT NULL ," + // 4: album
                "\"ALBUM_INFO\" TEXT NOT NULL ," + // 5: albumInfo
                "\"ALBUM_PIC\" TEXT NOT NULL ," + // 6: albumPic
                "\"TOTAL_TIME\" TEXT NOT NULL );"); // 7: totalTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AudioBean entity) {
        // Clearing first keeps values from an earlier use of the same compiled statement out of
        // this row; a null id then leaves parameter 1 as SQL NULL.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // Android's bindString rejects null, so every field except id must be non-null before an
        // insert or update.
        stmt.bindString(2, entity.getMUrl());
        stmt.bindString(3, entity.getName());
        stmt.bindString(4, entity.getAuthor());
        stmt.bindString(5, entity.getAlbum());
        stmt.bindString(6, entity.getAlbumInfo());
        stmt.bindString(7, entity.getAlbumPic());
        stmt.bindString(8, entity.getTotalTime());
    }

    /**
     * Same binding as the DatabaseStatement overload for the platform statement type; any column
     * change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AudioBean entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindString(2, entity.getMUrl());
        stmt.bindString(3, entity.getName());
        stmt.bindString(4, entity.getAuthor());
        stmt.bindString(5, entity.getAlbum());
        stmt.bindString(6, entity.getAlbumInfo());
        stmt.bindString(7, entity.getAlbumPic());
        stmt.bindString(8, entity.getTotalTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor, so offset lets the
        // entity start partway through a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public AudioBean readEntity(Cursor cursor, int offset) {
        // Constructor argument order follows the column ordinals; only id is null-checked, the
        // other columns are read as stored.
        AudioBean entity = new AudioBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.getString(offset + 1), // mUrl
                cursor.getString(offset + 2), // name
                cursor.getString(offset + 3), // author
                cursor.getString(offset + 4), // album
                cursor.getString(offset + 5), // albumInfo
                cursor.getString(offset + 6), // albumPic
                cursor.getString(offset + 7) // totalTime
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing instance in place, for example when an entity already
     * held by the identity scope is refreshed.
     */
    @Override
    public void readEntity(Cursor cursor, AudioBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMUrl(cursor.getString(offset + 1));
        entity.setName(cursor.getString(offset + 2));
        entity.setAuthor(cursor.getString(offset + 3));
        entity.setAlbum(cursor.getString(offset + 4));
        entity.setAlbumInfo(cursor.getString(offset + 5));
        entity.setAlbumPic(cursor.getString(offset + 6));
        entity.setTotalTime(cursor.getString(offset + 7));
    }

    @Override
    protected final String updateKeyAfterInsert(AudioBean entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(AudioBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AudioBean entity) {
        // Unlike getKey, this dereferences entity directly and needs a non-null argument.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
