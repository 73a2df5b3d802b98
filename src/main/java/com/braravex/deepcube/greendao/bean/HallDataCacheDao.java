/*
 * Maps HallDataCache objects to the HALL_DATA_CACHE table, with column _id as key and JSON as
 * text. Writes pass through bindValues, reads through readKey and readEntity, and after an insert
 * the new row id is written back into the entity. The Property ordinals, the CREATE statement, the
 * bind indexes and the cursor offsets all encode the same column order and must change together.
 */
package com.braravex.deepcube.greendao.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "HALL_DATA_CACHE".
 */
public class HallDataCacheDao extends AbstractDao<HallDataCache, Long> {

    public static final String TABLENAME = "HALL_DATA_CACHE";

    /**
     * Properties of entity HallDataCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and primary key; the column is named _id, which Android cursor adapters
         * expect.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Json = new Property(1, String.class, "json", false, "JSON");
    }


    public HallDataCacheDao(DaoConfig config) {
        super(config);
    }
    
    public HallDataCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite assigns the row id itself whenever the insert
        // leaves it unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"HALL_DATA_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"JSON\" TEXT);"); // 1: json
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HALL_DATA_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HallDataCache entity) {
        // The statement is reused across entities; clearing first makes a null id or json insert
        // as SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // Bind parameters count from 1 while Property ordinals count from 0: id is ordinal 0 but
        // parameter 1, json ordinal 1 but parameter 2.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(2, json);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HallDataCache entity) {
        // Same binding as the Database overload for the platform statement type; the two must stay
        // identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(2, json);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is this entity's first column in the cursor, so with offset 0 the key is column 0
        // and the JSON column 1.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HallDataCache readEntity(Cursor cursor, int offset) {
        HallDataCache entity = new HallDataCache( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) //
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HallDataCache entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HallDataCache entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it makes hasKey true, so later updates
        // and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HallDataCache entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HallDataCache entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
