/*
 * Caches match and hall messages as JSON rows in a greenDAO SQLite database and reads them back as
 * LiveBean lists for the UI. getInstance hands out one shared manager holding a DevOpenHelper.
 * Each method wraps that helper's database in a new DaoMaster and DaoSession. All but
 * deleteAllData and deleteHallData run their work through an AsyncSession, so it finishes on
 * greenDAO's background thread after the call returns. Readers parse each row with LiveDataSplit,
 * expand multi-item messages into several beans and drop match_success, result_error and
 * match_msg_push messages. They post the list to the caller's Handler tagged read_cache,
 * read_hall_cache or is_cache_match.
 */
package com.braravex.deepcube.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;

import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.deepcube.config.LiveDataSplit;
import com.braravex.deepcube.config.ServerCodeType;
import com.braravex.deepcube.greendao.bean.DaoMaster;
import com.braravex.deepcube.greendao.bean.DaoSession;
import com.braravex.deepcube.greendao.bean.HallDataCache;
import com.braravex.deepcube.greendao.bean.HallDataCacheDao;
import com.braravex.deepcube.greendao.bean.MatchDataCache;
import com.braravex.deepcube.greendao.bean.MatchDataCacheDao;
import com.braravex.deepcube.live.bean.LiveBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 *
 * DBManager ： 数据库管理
 *
 */

public class DBManager {

    private final static String dbName = "deepcube_matcg_msg";

    /**
     * Used by both database getters; onDestory sets it to null and the getters rebuild it on next
     * use.
     */
    private DaoMaster.DevOpenHelper openHelper;

    private Context context;

    private static final String TAG="DBManager";

    //单例
    private static DBManager mInstance;

    /**
     * The constructor is public, so an instance made directly gets its own helper on the same
     * database name, separate from the getInstance one.
     */
    public DBManager(Context context) {
        this.context = context;
        openHelper = new DaoMaster.DevOpenHelper(context
                .getApplicationContext(), dbName, null);
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner one stops a second thread that passed the first test from building another. Only the
     * application context is kept.
     */
    public static DBManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    mInstance = new DBManager(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    /**
     * Closes the helper and clears the shared instance so the next getInstance builds a new
     * manager; this object's context is now null, so a getter called on a kept reference would
     * build its helper from null.
     */
    public void onDestory() {
        if (openHelper != null) {
            openHelper.close();
        }
        context = null;
        openHelper = null;
        mInstance = null;
    }

    /**
     * 获取可读数据库
     *
     * @return
     */
    private SQLiteDatabase getReadableDatabase() {
        // Lazy rebuild after onDestory, from the stored context, which getInstance already reduced
        // to the application context.
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return openHelper.getReadableDatabase();
    }

    /**
     * 获取可写数据库
     *
     * @return
     */
    private SQLiteDatabase getWritableDatabase() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return openHelper.getWritableDatabase();
    }


    public void insertMatchData(final MatchDataCache cache) {
        try {
            // A fresh DaoMaster and session per call; the Runnable captures daoSession, so the DAO
            // it fetches belongs to this call's session.
            final DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
            final DaoSession daoSession = daoMaster.newSession();
            AsyncSession asyncSession=daoSession.startAsyncSession();
            // runInTx queues the Runnable and returns at once, so the catch below only sees setup
            // errors such as failing to open the database, not failures inside the transaction.
            asyncSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    MatchDataCacheDao dao = daoSession.getMatchDataCacheDao();
                    // insert returns the new row ID; the log line is written only when it is above
                    // 0.
                    if (dao.insert(cache) > 0) {
                        Logger.i(TAG, "插入成功"+cache.toString());
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertMatchData(final List<MatchDataCache> cache) {
        try {
            final DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
            final DaoSession daoSession = daoMaster.newSession();
            AsyncSession asyncSession=daoSession.startAsyncSession();
            asyncSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    MatchDataCacheDao dao = daoSession.getMatchDataCacheDao();
                    // insertInTx writes the whole list in one transaction; an empty list writes
                    // nothing.
                    dao.insertInTx(cache);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pages through one match's cache: only rows whose Id is below startTime, skipping page*20
     * rows and taking up to 20. For example, page 2 skips 40 rows and returns the 41st to 60th in
     * descending order.
     */
    public void queryMatchDataList(int matchID, int page, long startTime, final Handler handler, final boolean isSimplifyLayout) {
        final DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        final DaoSession daoSession = daoMaster.newSession();
        MatchDataCacheDao userDao = daoSession.getMatchDataCacheDao();

        // orderDesc with every property sorts descending by each column in turn, so the first
        // property decides the order and the rest only break ties.
        final QueryBuilder<MatchDataCache> queryBuilder = userDao.queryBuilder().where(MatchDataCacheDao.Properties.Matchid.eq(matchID))
                .where(MatchDataCacheDao.Properties.Id.lt(startTime)).offset(page * 20).limit(20)
                .orderDesc(userDao.getProperties());

        AsyncSession asyncSession=daoSession.startAsyncSession();
        // The query is built on the caller's thread; only list() and the parsing run in the async
        // transaction.
        asyncSession.runInTx(new Runnable() {
            @Override
            public void run() {
                List<MatchDataCache> lists = queryBuilder.list();
                Logger.i("fhp","cache data："+lists.toString());
                Logger.i("fhp","cache size："+lists.size());
                paseAndSendMatchDataList(lists,handler,isSimplifyLayout);
            }
        });
    }

    /**
     * Parses each row's JSON and collects the beans to show. With isSimplifyLayout every item is
     * appended, keeping the query's descending order; otherwise each is inserted at 0, reversing
     * it. For rows A, B, C this gives A, B, C or C, B, A. addAll(0, ...) puts a row's whole group
     * in front while keeping the group's inner order.
     */
    private void paseAndSendMatchDataList(List<MatchDataCache> lists, Handler handler,boolean isSimplifyLayout){
        List<LiveBean> showDatas = new ArrayList<>();
        // On null or empty rows the loop is skipped, but a read_cache message with an empty list
        // is still sent.
        if (lists != null && lists.size() > 0) {
            for (int i = 0; i < lists.size(); i++) {
                MatchDataCache mMatchDataCache = lists.get(i);
                Logger.i(TAG, mMatchDataCache.toString());
                LiveBean mLiveBean = LiveDataSplit.getServerToLiveData(
                        context, mMatchDataCache.getJson());
                // Event pushes are split into one bean per event.
                if (mLiveBean.result_code == 2048) {
                    List<LiveBean> liveBeanList = LiveDataSplit.getEventBeans(mLiveBean);
                    if(isSimplifyLayout){
                        showDatas.addAll(liveBeanList);
                    }else{
                        showDatas.addAll(0, liveBeanList);
                    }
                } else if (mLiveBean.result_code == 2057) {
                    if(isSimplifyLayout){
                        showDatas.addAll(LiveDataSplit.getMatchFormation(mLiveBean));
                    }else{
                        showDatas.addAll(0, LiveDataSplit.getMatchFormation(mLiveBean));
                    }
                } else if (mLiveBean.result_code == 2000&&mLiveBean.data instanceof List) {
                    if(isSimplifyLayout){
                        showDatas.addAll((List<LiveBean>) mLiveBean.data);
                    }else{
                        showDatas.addAll(0,(List<LiveBean>) mLiveBean.data);
                    }
                }else if(mLiveBean.result_code!=ServerCodeType.match_success
                        &&mLiveBean.result_code!=ServerCodeType.result_error
                        &&mLiveBean.result_code!=ServerCodeType.match_msg_push){
                    if(isSimplifyLayout){
                        showDatas.add(mLiveBean);
                    }else{
                        showDatas.add(0, mLiveBean);
                    }
                }
            }
        }
        // handler must not be null; obtainMessage takes a pooled Message bound to it, and
        // sendMessage delivers it on the handler's own thread, not the greenDAO thread.
        Message msg = handler.obtainMessage();
        msg.obj = LiveDataSplit.getDataTime(showDatas);
        msg.what = ServerCodeType.read_cache;
        handler.sendMessage(msg);
    }

    /**
     * Reads one match's rows with Id below time, sorted descending, and posts them in a single
     * read_cache message. A limit of -1 returns every such row; any other value caps the count,
     * e.g. 50 gives at most 50 rows.
     */
    public void queryAllMatchDataList(int matchID, long time, final Handler mHandler, int limit) {
        final DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        final DaoSession daoSession = daoMaster.newSession();
        MatchDataCacheDao userDao = daoSession.getMatchDataCacheDao();
        final QueryBuilder<MatchDataCache> qb = userDao.queryBuilder().where(MatchDataCacheDao.Properties.Matchid.eq(matchID))
                .where(MatchDataCacheDao.Properties.Id.lt(time))
                .orderDesc(userDao.getProperties());
        // Only -1 skips the cap; 0 is passed to limit like any other value.
        if(limit!=-1){
            qb.limit(limit);
        }
        AsyncSession asyncSession=daoSession.startAsyncSession();
        asyncSession.runInTx(new Runnable() {
            @Override
            public void run() {
                List<MatchDataCache> lists = qb.list();
                Logger.i("查询出来的信息","数组："+lists.toString());
                List<LiveBean> showDatas = new ArrayList<>();
                if (lists != null && lists.size() > 0) {
                    for (int i = 0; i < lists.size(); i++) {
                        MatchDataCache mMatchDataCache = lists.get(i);
                        Logger.i(TAG, mMatchDataCache.toString());
                        LiveBean mLiveBean = LiveDataSplit.getServerToLiveData(context, mMatchDataCache.getJson());
                        // Every item is prepended, which reverses the query's descending order.
                        // There is no 2000 branch here, so a 2000 message is shown as one bean
                        // whatever its data.
                        if (mLiveBean.result_code == 2048) {
                            List<LiveBean> liveBeanList = LiveDataSplit.getEventBeans(mLiveBean);
                            showDatas.addAll(0, liveBeanList);
                        } else if (mLiveBean.result_code == 2057) {
                            showDatas.addAll(0, LiveDataSplit.getMatchFormation(mLiveBean));
                        } else if(mLiveBean.result_code!=ServerCodeType.match_success
                                &&mLiveBean.result_code!=ServerCodeType.result_error
                                &&mLiveBean.result_code!=ServerCodeType.match_msg_push){
                            showDatas.add(0, mLiveBean);
                        }
                    }
                }
                Message msg = mHandler.obtainMessage();
                msg.obj = LiveDataSplit.getDataTime(showDatas);
                msg.what = ServerCodeType.read_cache;
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Counts rows for the match in the background and posts is_cache_match with a Boolean that is
     * true when the count is above 0.
     */
    public void isCacheMatchMsg(final int matchID, final Handler mHandler){
        final DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        final DaoSession daoSession = daoMaster.newSession();
        final MatchDataCacheDao matchDataCacheDao = daoSession.getMatchDataCacheDao();
        AsyncSession asyncSession=daoSession.startAsyncSession();
        asyncSession.runInTx(new Runnable() {
            @Override
            public void run() {
                long count =  matchDataCacheDao.queryBuilder().where(MatchDataCacheDao.Properties.Matchid.eq(matchID)).count();
                Message msg = mHandler.obtainMessage();
                msg.what = ServerCodeType.is_cache_match;
                msg.obj = count > 0;
                mHandler.sendMessage(msg);
            }
        });

    }


    /**
     * Re-serialises the bean with JsonUtility and writes it into the existing row with this Id.
     */
    public void updateMatchMsg(final long id, final LiveBean mLiveBean){
        final DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        final DaoSession daoSession = daoMaster.newSession();
        final MatchDataCacheDao matchDataCacheDao = daoSession.getMatchDataCacheDao();
        AsyncSession asyncSession=daoSession.startAsyncSession();
        asyncSession.runInTx(new Runnable() {
            @Override
            public void run() {

                // unique() returns the one row with this Id, or null when none matches, and throws
                // when more than one does.
                MatchDataCache count = matchDataCacheDao.queryBuilder().where(MatchDataCacheDao.Properties.Id.eq(id)).unique();
                String json = JsonUtility.obj2JOStr(mLiveBean);
                count.setJson(json);
                // insertOrReplace writes the loaded row back under its key, so only the json field
                // changes.
                matchDataCacheDao.insertOrReplace(count);
                Logger.i("android_xw",""+count);
            }
        });

    }


    public void insertHallData(final HallDataCache cache) {
        try {
            final DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
            final DaoSession daoSession = daoMaster.newSession();
            AsyncSession asyncSession=daoSession.startAsyncSession();
            asyncSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    HallDataCacheDao dao = daoSession.getHallDataCacheDao();
                    if (dao.insert(cache) > 0) {
                        Logger.i(TAG, "插入成功"+cache.toString());
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes cached match rows whose Id equals the bean's cacheTime, one delete per row; when no
     * rows match, nothing happens.
     */
    public void deleteLiveEvent(final LiveBean delLiveBean) {
        final DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        final DaoSession daoSession = daoMaster.newSession();
        final MatchDataCacheDao liveCacheDao = daoSession.getMatchDataCacheDao();
        AsyncSession asyncSession=daoSession.startAsyncSession();
        asyncSession.runInTx(new Runnable() {
            @Override
            public void run() {
                Logger.d("fhp","deleteLiveEvent ==>> cacheTime="+ delLiveBean.cacheTime+" delLiveBean="+ delLiveBean.toString());
                List<MatchDataCache> liveDataList = liveCacheDao.queryBuilder().where(MatchDataCacheDao.Properties.Id.eq(delLiveBean.cacheTime)).build().list();
                if(liveDataList!=null&&liveDataList.size()>0){
                    Logger.d("fhp","deleteLiveEvent data size ==>> "+liveDataList.size());
                    for(MatchDataCache matchDataCache:liveDataList){
                        liveCacheDao.delete(matchDataCache);
                    }
                }
            }
        });
    }

    /**
     * Hall counterpart of the match list insert, writing the whole list in one transaction.
     */
    public void insertHallData(final List<HallDataCache> cache) {
        try {
            final DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
            final DaoSession daoSession = daoMaster.newSession();
            AsyncSession asyncSession=daoSession.startAsyncSession();
            asyncSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    HallDataCacheDao dao = daoSession.getHallDataCacheDao();
                    dao.insertInTx(cache);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads every hall row sorted descending, prepends each parsed item and posts the list as
     * read_hall_cache. Unlike the match queries, an empty hall cache sends no message at all.
     */
    public void queryHallDataList(final Handler mHandler) {
        final DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        final DaoSession daoSession = daoMaster.newSession();
        HallDataCacheDao userDao = daoSession.getHallDataCacheDao();
        final QueryBuilder<HallDataCache> qb = userDao.queryBuilder().orderDesc(userDao.getProperties());
        AsyncSession asyncSession=daoSession.startAsyncSession();
        asyncSession.runInTx(new Runnable() {
            @Override
            public void run() {
                List<HallDataCache> lists = qb.list();
                if (lists != null && lists.size() > 0) {
                    List<LiveBean> showDatas = new ArrayList<>();
                    for (int i = 0; i < lists.size(); i++) {
                        HallDataCache mMatchDataCache = lists.get(i);
                        Logger.i(TAG, mMatchDataCache.toString());
                        LiveBean mLiveBean = LiveDataSplit.getServerToLiveData(context, mMatchDataCache.getJson());
                        if (mLiveBean.result_code == 2048) {
                            List<LiveBean> liveBeanList = LiveDataSplit.getEventBeans(mLiveBean);
                            showDatas.addAll(0, liveBeanList);
                        } else if (mLiveBean.result_code == 2057) {
                            showDatas.addAll(0, LiveDataSplit.getMatchFormation(mLiveBean));
                        } else if (mLiveBean.result_code != ServerCodeType.match_success
                                && mLiveBean.result_code != ServerCodeType.result_error
                                && mLiveBean.result_code != ServerCodeType.match_msg_push) {
                            showDatas.add(0, mLiveBean);
                        }
                    }

                    // Inside the non-empty check, so a caller waiting on read_hall_cache gets no
                    // reply when the table is empty.
                    Message msg = mHandler.obtainMessage();
                    msg.obj = LiveDataSplit.getDataTime(showDatas);
                    msg.what = ServerCodeType.read_hall_cache;
                    mHandler.sendMessage(msg);

                }
            }
        });

    }

    /**
     * Runs synchronously on the calling thread with no transaction around the two deletes,
     * clearing the hall table first and then the match table.
     */
    public void deleteAllData() {
        final DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        final DaoSession daoSession = daoMaster.newSession();
        daoSession.getHallDataCacheDao().deleteAll();
        daoSession.getMatchDataCacheDao().deleteAll();
    }

    /**
     * Synchronous, and clears only the hall table, leaving match rows in place.
     */
    public void deleteHallData() {
        final DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        final DaoSession daoSession = daoMaster.newSession();
        daoSession.getHallDataCacheDao().deleteAll();
    }
}
