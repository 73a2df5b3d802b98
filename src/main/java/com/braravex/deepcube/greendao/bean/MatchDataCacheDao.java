/*
 * Maps MatchDataCache objects to the MATCH_DATA_CACHE table: _id as key, MATCHID as a required
 * integer and JSON as text. bindValues writes the three fields, readKey and readEntity read them
 * back from a cursor, and updateKeyAfterInsert copies the new row id into the entity. Property
 * ordinals 0 to 2, the CREATE column order, bind parameters 1 to 3 and cursor offsets 0 to 2
 * describe the same layout and must change together.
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
 * DAO for table "MATCH_DATA_CACHE".
 */
public class MatchDataCacheDao extends AbstractDao<MatchDataCache, Long> {

    public static final String TABLENAME = "MATCH_DATA_CACHE";

    /**
     * Properties of entity MatchDataCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared with int.class, matching the primitive field; this is why the column is NOT
         * NULL and never read as null.
         */
        public final static Property Matchid = new Property(1, int.class, "matchid", false, "MATCHID");
        public final static Property Json = new Property(2, String.class, "json", false, "JSON");
    }


    public MatchDataCacheDao(DaoConfig config) {
        super(config);
    }
    
    public MatchDataCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MATCHID is NOT NULL, which the DAO can always satisfy because matchid is always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"MATCH_DATA_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MATCHID\" INTEGER NOT NULL ," + // 1: matchid
                "\"JSON\" TEXT);"); // 2: json
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATCH_DATA_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MatchDataCache entity) {
        // The statement is reused; clearing first keeps a null id or json from inheriting the
        // previous entity's binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound unconditionally since an int has no null: an entity whose matchid was never set
        // stores 0.
        stmt.bindLong(2, entity.getMatchid());
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(3, json);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MatchDataCache entity) {
        // Same three bindings as the Database overload, for the platform statement type; keep both
        // identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMatchid());
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(3, json);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the entity's first column, so offset 0 gives _id at 0, MATCHID at 1 and JSON
        // at 2.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MatchDataCache readEntity(Cursor cursor, int offset) {
        MatchDataCache entity = new MatchDataCache( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.getInt(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) //
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MatchDataCache entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No isNull check is needed because the column is NOT NULL; an unexpected null would read
        // as 0.
        entity.setMatchid(cursor.getInt(offset + 1));
        entity.setJson(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MatchDataCache entity, long rowId) {
        // Storing the SQLite row id makes hasKey true, so later updates and deletes address this
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MatchDataCache entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MatchDataCache entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
