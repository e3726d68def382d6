// Stand-in for greenDAO's runtime (the app calls it under ProGuard member names no served jar has): only the members this app calls.
package org.greenrobot.greendao.query;

import org.greenrobot.greendao.AbstractDao;

import java.util.Date;
import java.util.List;

/**
 * A built SELECT with its "?" parameters (as SQLite bind strings).
 */
public class Query<T> {
    private final AbstractDao<T, ?> dao;
    private final String sql;
    private final String[] initialParameters;
    private final String[] parameters;

    Query(AbstractDao<T, ?> dao, String sql, String[] initialParameters) {
        this.dao = dao;
        this.sql = sql;
        this.initialParameters = initialParameters;
        this.parameters = initialParameters.clone();
    }

    /** Returns an instance for the calling thread, with the parameters the query was built with. */
    public Query<T> forCurrentThread() {
        return new Query<T>(dao, sql, initialParameters);
    }

    /** Sets the value of the parameter at the given (0-based) index. */
    public Query<T> setParameter(int index, Object parameter) {
        parameters[index] = toParameter(parameter);
        return this;
    }

    public List<T> list() {
        return dao.loadAllAndCloseCursor(dao.getDatabase().rawQuery(sql, parameters));
    }

    public T unique() {
        return dao.loadUniqueAndCloseCursor(dao.getDatabase().rawQuery(sql, parameters));
    }

    static String toParameter(Object value) {
        if (value == null) {
            return null;
        } else if (value instanceof Boolean) {
            return ((Boolean) value) ? "1" : "0";
        } else if (value instanceof Date) {
            return Long.toString(((Date) value).getTime());
        } else {
            return value.toString();
        }
    }
}
