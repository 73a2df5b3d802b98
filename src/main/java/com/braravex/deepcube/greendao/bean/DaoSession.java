/*
 * Builds a greenDAO session over one database that owns the DAOs for the hall and match cache
 * entities. The constructor clones each DAO's config, gives the clone its own identity scope,
 * creates the DAO on it and registers it by entity class; the getters then hand out those same DAO
 * instances for the session's life.
 */
package com.braravex.deepcube.greendao.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig hallDataCacheDaoConfig;
    private final DaoConfig matchDataCacheDaoConfig;

    private final HallDataCacheDao hallDataCacheDao;
    private final MatchDataCacheDao matchDataCacheDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same config map; a map without this DAO class fails here with a NullPointerException.
        hallDataCacheDaoConfig = daoConfigMap.get(HallDataCacheDao.class).clone();
        hallDataCacheDaoConfig.initIdentityScope(type);

        matchDataCacheDaoConfig = daoConfigMap.get(MatchDataCacheDao.class).clone();
        matchDataCacheDaoConfig.initIdentityScope(type);

        hallDataCacheDao = new HallDataCacheDao(hallDataCacheDaoConfig, this);
        matchDataCacheDao = new MatchDataCacheDao(matchDataCacheDaoConfig, this);

        registerDao(HallDataCache.class, hallDataCacheDao);
        registerDao(MatchDataCache.class, matchDataCacheDao);
    }
    
    /**
     * Drops cached entity instances from both identity scopes; rows in the database are untouched.
     */
    public void clear() {
        hallDataCacheDaoConfig.clearIdentityScope();
        matchDataCacheDaoConfig.clearIdentityScope();
    }

    public HallDataCacheDao getHallDataCacheDao() {
        return hallDataCacheDao;
    }

    public MatchDataCacheDao getMatchDataCacheDao() {
        return matchDataCacheDao;
    }

}
