/*
 * Holds one greenDAO session over a database, with a DAO for each of the three entity types. Each
 * DAO gets its own clone of the shared config, so its identity scope, the cache of loaded objects,
 * belongs to this session only. Registering each DAO by entity class lets the session's generic
 * calls find it.
 */
package com.ixtador.dinno.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig suhuTubuhDaoConfig;
    private final DaoConfig countryDaoConfig;
    private final DaoConfig startAppDaoConfig;

    private final SuhuTubuhDao suhuTubuhDao;
    private final CountryDao countryDao;
    private final StartAppDao startAppDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the shared map untouched. A DAO class missing from the map makes get
        // return null, and the clone call then throws.
        suhuTubuhDaoConfig = daoConfigMap.get(SuhuTubuhDao.class).clone();
        suhuTubuhDaoConfig.initIdentityScope(type);

        countryDaoConfig = daoConfigMap.get(CountryDao.class).clone();
        countryDaoConfig.initIdentityScope(type);

        startAppDaoConfig = daoConfigMap.get(StartAppDao.class).clone();
        startAppDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs are ready, since each takes its config at
        // construction.
        suhuTubuhDao = new SuhuTubuhDao(suhuTubuhDaoConfig, this);
        countryDao = new CountryDao(countryDaoConfig, this);
        startAppDao = new StartAppDao(startAppDaoConfig, this);

        registerDao(SuhuTubuh.class, suhuTubuhDao);
        registerDao(Country.class, countryDao);
        registerDao(StartApp.class, startAppDao);
    }
    
    /**
     * Drops cached entities so later loads read from the database; the tables themselves are
     * untouched.
     */
    public void clear() {
        suhuTubuhDaoConfig.clearIdentityScope();
        countryDaoConfig.clearIdentityScope();
        startAppDaoConfig.clearIdentityScope();
    }

    public SuhuTubuhDao getSuhuTubuhDao() {
        return suhuTubuhDao;
    }

    public CountryDao getCountryDao() {
        return countryDao;
    }

    public StartAppDao getStartAppDao() {
        return startAppDao;
    }

}
