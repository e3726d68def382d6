// Stand-in for greenDAO's runtime (the app calls it under ProGuard member names no served jar has): only the members this app calls.
package org.greenrobot.greendao;

import org.greenrobot.greendao.database.Database;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of generated sessions: knows the DAO of each entity class.
 */
public class AbstractDaoSession {
    private final Map<Class<?>, AbstractDao<?, ?>> entityToDao;

    public AbstractDaoSession(Database db) {
        this.entityToDao = new LinkedHashMap<Class<?>, AbstractDao<?, ?>>();
    }

    protected <T> void registerDao(Class<T> entityClass, AbstractDao<T, ?> dao) {
        entityToDao.put(entityClass, dao);
    }

    /** Empties the identity scope of every DAO, so later queries build fresh entities from rows. */
    public void clear() {
        for (AbstractDao<?, ?> dao : entityToDao.values()) {
            dao.config.clearIdentityScope();
        }
    }
}
