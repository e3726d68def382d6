// Stand-in for greenDAO's runtime (the app calls it under ProGuard member names no served jar has): only the members this app calls.
package org.greenrobot.greendao.query;

/**
 * One SQL condition of a query's WHERE clause with its "?" parameter values.
 */
public class WhereCondition {
    final String sql;
    final Object[] values;

    public WhereCondition(String sql, Object... values) {
        this.sql = sql;
        this.values = values;
    }
}
