// Stand-in for greenDAO's runtime (the app calls it under ProGuard member names no served jar has): only the members this app calls.
package org.greenrobot.greendao.query;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a SELECT over one DAO's table: conditions joined with AND, optional ascending order.
 * Obfuscated names: {@code a(WhereCondition...)} where, {@code a(Property...)} orderAsc,
 * {@code b()} list, {@code c()} unique.
 */
public class QueryBuilder<T> {
    private final AbstractDao<T, ?> dao;
    private final List<WhereCondition> conditions = new ArrayList<WhereCondition>();
    private final StringBuilder orderBy = new StringBuilder();

    public QueryBuilder(AbstractDao<T, ?> dao) {
        this.dao = dao;
    }

    /** Adds the given conditions, all of which must hold. */
    public QueryBuilder<T> where(WhereCondition cond, WhereCondition... condMore) {
        conditions.add(cond);
        for (WhereCondition more : condMore) {
            conditions.add(more);
        }
        return this;
    }

    /** Obfuscated name of {@link #where(WhereCondition, WhereCondition...)}. */
    public QueryBuilder<T> a(WhereCondition cond, WhereCondition... condMore) {
        return where(cond, condMore);
    }

    /** Obfuscated name of orderAsc(Property...): orders the result ascending by the properties. */
    public QueryBuilder<T> a(Property... properties) {
        for (Property property : properties) {
            if (orderBy.length() > 0) {
                orderBy.append(',');
            }
            orderBy.append('"').append(property.columnName).append("\" ASC");
        }
        return this;
    }

    /** Builds a reusable query; its parameters can be changed with setParameter. */
    public Query<T> build() {
        StringBuilder sql = new StringBuilder("SELECT ").append(dao.selectColumns())
                .append(" FROM \"").append(dao.getTablename()).append('"');
        List<Object> values = new ArrayList<Object>();
        for (int i = 0; i < conditions.size(); i++) {
            WhereCondition condition = conditions.get(i);
            sql.append(i == 0 ? " WHERE " : " AND ").append(condition.sql);
            for (Object value : condition.values) {
                values.add(value);
            }
        }
        if (orderBy.length() > 0) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        String[] parameters = new String[values.size()];
        for (int i = 0; i < parameters.length; i++) {
            parameters[i] = Query.toParameter(values.get(i));
        }
        return new Query<T>(dao, sql.toString(), parameters);
    }

    /** Runs the query and returns all matching entities. */
    public List<T> list() {
        return build().list();
    }

    /** Obfuscated name of {@link #list()}. */
    public List<T> b() {
        return list();
    }

    /** Runs the query and returns the single matching entity, or null if none matches. */
    public T unique() {
        return build().unique();
    }

    /** Obfuscated name of {@link #unique()}. */
    public T c() {
        return unique();
    }
}
