/*
 * Wraps one writable SQLiteDatabase from DBHelper and offers insert, count, lookup and replace
 * calls on its tables, naming tables and columns through DBHelper's constants. Callers normally go
 * through getInstance, which keeps one shared object and rebuilds it once its database has been
 * closed. Every query and write then goes through db(), which reopens the connection if needed.
 * saveBan and updatecircle_newBan replace rows by deleting the matching ones before inserting,
 * while insertMesNew and insertChannels only add rows.
 */
package com.braravex.zqmf.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.braravex.zqmf.bean.BanBean;

/**
 * Reads and writes the app's SQLite cache (DBHelper's hhbzqmf.db): the push inbox, channel tabs,
 * cached banners, read boxes and the station post counts.
 */
public class CacheDB {

    /** The schema version DBHelper upgrades to. */
    public static final int DB_VERSION = 274;

    /**
     * The shared object handed out by getInstance; closeDB leaves its connection open.
     */
    private static CacheDB instance;
    private final DBHelper helper;
    private SQLiteDatabase db;

    /**
     * Uses the application context so the helper does not hold on to the caller's Activity, and
     * opens the database at once, so a failure to open shows up here.
     */
    public CacheDB(Context context) {
        helper = new DBHelper(context.getApplicationContext(), DB_VERSION);
        db = helper.getWritableDatabase();
    }

    /**
     * Synchronized so that concurrent first calls build only one object. Returns null instead of
     * throwing when opening fails, so callers must check the result.
     */
    public static synchronized CacheDB getInstance(Context context) {
        try {
            if (instance == null || !instance.db.isOpen()) {
                instance = new CacheDB(context);
            }
            return instance;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reopens the connection when it has been closed, for example by closeDB on an object that is
     * not the shared one, so the methods below need no open check of their own.
     */
    private SQLiteDatabase db() {
        if (db == null || !db.isOpen()) {
            db = helper.getWritableDatabase();
        }
        return db;
    }

    /**
     * Only objects made directly with the constructor close their connection; the shared one stays
     * open for other callers.
     */
    public void closeDB() {
        if (this == instance) {
            return;
        }
        if (db != null && db.isOpen()) {
            db.close();
        }
    }

    public void insertMesNew(String content, int pushType, String matchStatus, String lotteryId, String newsId,
                             String matchId, int isRead, String userId, String href, String temp1,
                             String temp2, String temp3) {
        ContentValues v = new ContentValues();
        v.put(DBHelper.mes_content, content);
        v.put(DBHelper.mes_push_type, pushType);
        v.put(DBHelper.mes_match_status, matchStatus);
        v.put(DBHelper.mes_lottery_id, lotteryId);
        v.put(DBHelper.mes_news_id, newsId);
        v.put(DBHelper.mes_match_id, matchId);
        v.put(DBHelper.mes_is_read, isRead);
        v.put(DBHelper.mes_user_id, userId);
        v.put(DBHelper.mes_href, href);
        v.put(DBHelper.mes_temp1, temp1);
        v.put(DBHelper.mes_temp2, temp2);
        v.put(DBHelper.mes_temp3, temp3);
        db().insert(DBHelper.TABLE_PUSH_MES, null, v);
    }

    /** Number of push messages whose is_read equals the value (0 = unread). */
    public int selectMesUnRead(int isRead) {
        // count(*) always yields exactly one row, so the 0 fallback only guards against an
        // unexpected empty cursor.
        Cursor c = db().rawQuery("select count(*) from " + DBHelper.TABLE_PUSH_MES + " where "
                + DBHelper.mes_is_read + " = ?", new String[]{String.valueOf(isRead)});
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    /**
     * Adds a row on every call; unlike saveBan, nothing is deleted first, so nothing here stops
     * two rows with the same channel id.
     */
    public void insertChannels(String name, int id, int orderId, int selected) {
        ContentValues v = new ContentValues();
        v.put(DBHelper.intell_NAME, name);
        v.put(DBHelper.intell_ID, id);
        v.put(DBHelper.intell_ORDERID, orderId);
        v.put(DBHelper.intell_SELECTED, selected);
        db().insert(DBHelper.TABLE_CHANNEL, null, v);
    }

    /** Row id of a box in the read-box table, 0 when the box has not been read. */
    public int selectIdByid(String boxId) {
        // A null box id is bound as an empty string because rawQuery cannot bind a null selection
        // argument.
        Cursor c = db().rawQuery("select id from " + DBHelper.box_read_state + " where box_id = ?",
                new String[]{boxId == null ? "" : boxId});
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    /** Stores (replaces) the banner of an ad slot. */
    public void saveBan(String type, BanBean ban) {
        // Deleting first leaves at most one row per slot type from this method; type must not be
        // null, since it is bound as a selection argument.
        db().delete(DBHelper.ban_mes_tb, "ban_type = ?", new String[]{type});
        ContentValues v = new ContentValues();
        v.put("ban_type", type);
        v.put("ban_href", ban.getHref());
        v.put("ban_image", ban.getImage());
        v.put("ban_title", ban.getTitle());
        v.put("ban_show", ban.getShow());
        db().insert(DBHelper.ban_mes_tb, null, v);
    }

    /** The stored banner of an ad slot, or null. */
    public BanBean getBanByID(String type) {
        // The column order in this select fixes the indexes 0 to 3 that are read below.
        Cursor c = db().rawQuery("select ban_href, ban_image, ban_title, ban_show from " + DBHelper.ban_mes_tb
                + " where ban_type = ?", new String[]{type});
        try {
            if (!c.moveToFirst()) return null;
            BanBean b = new BanBean();
            b.setType(type);
            b.setHref(c.getString(0));
            b.setImage(c.getString(1));
            b.setTitle(c.getString(2));
            b.setShow(c.getString(3));
            return b;
        } finally {
            c.close();
        }
    }

    /** Stores the user's station post count. */
    public void updatecircle_newBan(String userId, String number) {
        // Uses the same delete-then-insert replacement as saveBan, keyed on the user id.
        db().delete(DBHelper.circle_new_tb, "ban_usid = ?", new String[]{userId == null ? "" : userId});
        ContentValues v = new ContentValues();
        v.put("ban_usid", userId);
        v.put("ban_number", number);
        db().insert(DBHelper.circle_new_tb, null, v);
    }
}
