/*
 * Opens the app's SQLite file and lays down its tables. onCreate builds nine tables on a fresh
 * install. onUpgrade reruns the same create statements and adds missing push-message columns when
 * the version stored in the file is lower than the one passed to the constructor. The public
 * static strings name the tables and the push-message columns, so other code can build queries
 * against the same schema. Every create uses "if not exists", so running it against a database
 * that already has the table leaves that table untouched.
 */
package com.braravex.zqmf.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.braravex.zqmf.branch.util.Logger;

public class DBHelper extends SQLiteOpenHelper{
    /**数据库名称*/
    public final static String DB_NAME="hhbzqmf.db";

    /**
     * Column names of intell_tab; this id is an ordinary INTEGER column, while the row key of that
     * table is _id.
     */
    public static final String intell_ID="id";

    public static final String intell_NAME="name";

    public static final String intell_ORDERID="orderId";

    public static final String intell_SELECTED="selected";


    /**
     * Equals the literal name hard-coded in the create statements for intell_tab, so changing this
     * constant alone would not rename the table.
     */
    public static final String TABLE_CHANNEL="intell_tab";

    /**
     * Older push table with only content, user_id and addtime; the table with the full push
     * columns is TABLE_PUSH_MES.
     */
    public static String push_mes_tb_name="push_mes_tb";


    public static String score_new_tb="score_new_tb";
    public static String circle_new_tb="circle_new_tb";
    public static String addcircle_new_tb="addcircle_new_tb";

    public static String ban_mes_tb="ban_mes_tb";

    public static String box_mes_tb="box_mes_tb";

    /**
     * Created with box_id UNIQUE, so a second row with an existing box_id is rejected or resolved
     * by the insert's conflict rule.
     */
    public static String box_read_state = "box_read_state";

    /**push 数据库*/
    public static final String TABLE_PUSH_MES="push_mes_tb_new";
    //推送消息数据库字段
    public static final String mes_user_id="user_id";//用户id
    public static final String mes_addtime = "addtime";
    public static final String mes_content = "content";
    public static final String mes_push_type = "push_type";//消息类型
    public static final String mes_match_status = "match_status";//足球赛程状态
    public static final String mes_lottery_id = "lottery_id";//彩种id
    public static final String mes_news_id = "news_id";//资讯id
    public static final String mes_match_id = "match_id";//足球赛程id
    public static final String mes_is_read = "is_read";//消息是否已读
    /**
     * href and temp1 to temp3 are in the create statement and are also added by the 274 step of
     * onUpgrade when an older table lacks them.
     */
    public static final String mes_href = "href";
    public static final String mes_temp1 = "temp1";//保留字段1
    public static final String mes_temp2 = "temp2";//保留字段2
    public static final String mes_temp3 = "temp3";//保留字段3


    private Context mContext;
    /**
     * The version is stored in the database file; on first open SQLiteOpenHelper compares it with
     * this value and calls onCreate when no schema exists or onUpgrade when the stored one is
     * lower. A null factory selects the default cursor factory.
     */
    public DBHelper(Context context,int version) {
        super(context, DB_NAME, null,version);
        mContext=context;
    }

    /**
     * SQLiteOpenHelper runs this inside a transaction, so a failing statement rolls back every
     * table created here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String mes_table="create table if not exists "+push_mes_tb_name+" (id integer primary key autoincrement,content TEXT,user_id TEXT,addtime TIMESTAMP default CURRENT_TIMESTAMP)";
        Logger.i("info","数据库更新了啊=onCreate");
        String box_sql="create table if not exists "+box_read_state+" (id integer primary key autoincrement,box_id TEXT UNIQUE,user_id TEXT,addtime TIMESTAMP default CURRENT_TIMESTAMP)";
        String box_mes_sql="create table if not exists "+box_mes_tb+"(_id INTEGER PRIMARY KEY AUTOINCREMENT, box_matchId TEXT,box_type TEXT,box_xuanzhong TEXT,box_jibenmian  TEXT ," +
                "box_peilv  TEXT,box_keyword  TEXT,box_price TEXT)";

        String ban_mes_sql="create table if not exists "+ban_mes_tb+"(_id INTEGER PRIMARY KEY AUTOINCREMENT, ban_type TEXT,ban_href TEXT,ban_image TEXT,ban_title TEXT," +
                "ban_platform  TEXT ,ban_show  TEXT,ban_msg TEXT)";

        String circle_new_sql="create table if not exists "+circle_new_tb+"(_id INTEGER PRIMARY KEY AUTOINCREMENT, ban_usid TEXT,ban_number TEXT)";
        String addcircle_new_sql="create table if not exists "+addcircle_new_tb+"(_id INTEGER PRIMARY KEY AUTOINCREMENT, ban_usid TEXT,ban_id TEXT,ban_posts_num TEXT)";
        db.execSQL(box_sql);
        // hhbcache has no name constant, so code that uses it must spell out the table and column
        // names itself.
        db.execSQL("create table if not exists hhbcache(id integer primary key autoincrement,type varchar(20),content TEXT,addtime TIMESTAMP default CURRENT_TIMESTAMP)");
        db.execSQL(mes_table);
        db.execSQL("create table if not exists intell_tab(_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER , name TEXT , orderId INTEGER , selected INTEGER)");
        db.execSQL("create table if not exists "+TABLE_PUSH_MES+"(_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT , user_id TEXT , addtime TIMESTAMP default CURRENT_TIMESTAMP, push_type INTEGER , match_status TEXT , lottery_id TEXT , news_id TEXT , match_id TEXT , is_read INTEGER , href TEXT , temp1 TEXT , temp2 TEXT, temp3 TEXT )");
        db.execSQL(box_mes_sql);
        db.execSQL(ban_mes_sql);
        db.execSQL(circle_new_sql);
        db.execSQL(addcircle_new_sql);
    }

    /**
     * Each block tests newversion, not the loop index i, so every pass runs the same statements.
     * For example, upgrading 258 to 274 makes 16 passes, each running all three blocks, and the
     * repeats change nothing. Upgrading 259 to 260 makes one pass running the 259 and 260 blocks.
     * If newversion is below 259, nothing runs.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {
        for (int i = oldversion; i < newversion; i++) {
            if(newversion >= 259){
                Logger.i("info","数据库更新了啊"+newversion);
                String box_sql="create table if not exists "+box_read_state+" (id integer primary key autoincrement,box_id TEXT UNIQUE,user_id TEXT,addtime TIMESTAMP default CURRENT_TIMESTAMP)";
                db.execSQL(box_sql);
            }

            if(newversion >= 260){
                db.execSQL("create table if not exists intell_tab(_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER , name TEXT , orderId INTEGER , selected INTEGER)");
                db.execSQL("create table if not exists "+TABLE_PUSH_MES+"(_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT , user_id TEXT , addtime TIMESTAMP default CURRENT_TIMESTAMP, push_type INTEGER , match_status TEXT , lottery_id TEXT , news_id TEXT , match_id TEXT , is_read INTEGER , href TEXT , temp1 TEXT , temp2 TEXT, temp3 TEXT )");

                String box_mes_sql="create table if not exists "+box_mes_tb+"(_id INTEGER PRIMARY KEY AUTOINCREMENT, box_matchId TEXT,box_type TEXT,box_xuanzhong TEXT,box_jibenmian  TEXT ," +
                        "box_peilv  TEXT,box_keyword  TEXT,box_price TEXT)";

                String ban_mes_sql="create table if not exists "+ban_mes_tb+"(_id INTEGER PRIMARY KEY AUTOINCREMENT, ban_type TEXT,ban_href TEXT,ban_image TEXT,ban_title TEXT," +
                        "ban_platform  TEXT ,ban_show  TEXT,ban_msg TEXT)";

                String circle_new_sql="create table if not exists "+circle_new_tb+"(_id INTEGER PRIMARY KEY AUTOINCREMENT, ban_usid TEXT,ban_number TEXT)";
                String addcircle_new_sql="create table if not exists "+addcircle_new_tb+"(_id INTEGER PRIMARY KEY AUTOINCREMENT, ban_usid TEXT,ban_id TEXT,ban_posts_num TEXT)";
                db.execSQL(box_mes_sql);
                db.execSQL(ban_mes_sql);
                db.execSQL(circle_new_sql);
                db.execSQL(addcircle_new_sql);
            }
            // Each column is added only when checkColumnExist1 reports it missing, so the step can
            // run on tables that already have some or all of these columns.
            if(newversion >= 274){
                // Logs the result of an extra lookup made outside the try; checkColumnExist1
                // catches its own errors, so this cannot throw from the query.
                Logger.i("------newVersion--进入->"+checkColumnExist1(db,TABLE_PUSH_MES,mes_href));
                try {
                    if (!checkColumnExist1(db, TABLE_PUSH_MES, mes_href)) {
                        db.execSQL("alter table " + TABLE_PUSH_MES + " add " + mes_href + " TEXT");
                    }

                    if (!checkColumnExist1(db, TABLE_PUSH_MES, mes_temp1)) {
                        db.execSQL("alter table " + TABLE_PUSH_MES + " add " + mes_temp1 + " TEXT");//保留字段1
                    }

                    if (!checkColumnExist1(db, TABLE_PUSH_MES, mes_temp2)) {
                        db.execSQL("alter table " + TABLE_PUSH_MES + " add " + mes_temp2 + " TEXT");//保留字段2
                    }

                    if (!checkColumnExist1(db, TABLE_PUSH_MES, mes_temp3)) {
                        db.execSQL("alter table " + TABLE_PUSH_MES + " add " + mes_temp3 + " TEXT");//保留字段3
                    }
                }catch (Exception e){
                    // A failed ALTER skips the remaining adds in this pass but does not leave
                    // onUpgrade, so the new version is still recorded; a later pass of the loop,
                    // if any, retries the missing columns.
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Finds the column by reading the column names of an empty result set; returns false when the
     * query throws, for example when the table does not exist.
     */
    private  boolean checkColumnExist1(SQLiteDatabase db, String tableName
            , String columnName) {
        boolean result = false ;
        Cursor cursor = null ;

        try{
            //只取列信息，不取数据行
            cursor = db.rawQuery( "SELECT * FROM " + tableName + " LIMIT 0"
                    , null );
            // LIMIT 0 yields no rows, but the cursor still carries the column list; getColumnIndex
            // gives -1 for a name that is not in it.
            result = cursor != null && cursor.getColumnIndex(columnName) != -1 ;
        }catch (Exception e){
            Logger.e("checkColumnExists1..." + e.getMessage());
        }finally{
            // Closing in finally releases the cursor on both the success path and the exception
            // path.
            if(null != cursor && !cursor.isClosed()){
                cursor.close() ;
            }
        }

        return result ;
    }

}
