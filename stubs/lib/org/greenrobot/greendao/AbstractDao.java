// Stand-in for greenDAO's runtime (the app calls it under ProGuard member names no served jar has): only the members this app calls.
package org.greenrobot.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base of the generated DAOs: stores entities of type T with key type K in one SQLite table.
 * The generated DAOs supply the row mapping (bindValues, readEntity, readKey, getKey,
 * updateKeyAfterInsert); the app calls the operations under their ProGuard names:
 * {@code d()} queryBuilder, {@code c(T)} insertOrReplace, {@code d(T)} delete,
 * {@code a(Iterable)} deleteInTx, {@code f(T)} refresh, {@code g(T)} update.
 * Some DAOs override the mapping methods under ProGuard names too ({@code a(T)} getKey,
 * {@code b(T)} attachEntity, {@code c(Cursor,int)} readKey, {@code d(Cursor,int)} readEntity),
 * so each real-named method and its obfuscated twin default to each other; every DAO overrides
 * one of the two.
 */
public abstract class AbstractDao<T, K> {
    protected final DaoConfig config;
    protected final Database db;
    protected final AbstractDaoSession session;

    public AbstractDao(DaoConfig config) {
        this(config, null);
    }

    public AbstractDao(DaoConfig config, AbstractDaoSession daoSession) {
        this.config = config;
        this.db = config.db;
        this.session = daoSession;
    }

    // ---- mapping supplied by the generated DAOs ----

    protected abstract void bindValues(DatabaseStatement stmt, T entity);

    protected abstract void bindValues(SQLiteStatement stmt, T entity);

    public abstract void readEntity(Cursor cursor, T entity, int offset);

    protected abstract K updateKeyAfterInsert(T entity, long rowId);

    /** Reads the key of the row at the cursor position. */
    public K readKey(Cursor cursor, int offset) {
        return c(cursor, offset);
    }

    /** Obfuscated name of {@link #readKey(Cursor, int)}. */
    public K c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    /** Builds a new entity from the row at the cursor position. */
    public T readEntity(Cursor cursor, int offset) {
        return d(cursor, offset);
    }

    /** Obfuscated name of {@link #readEntity(Cursor, int)}. */
    public T d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    /** Returns the key of the entity, or null if it has none. */
    protected K getKey(T entity) {
        return a(entity);
    }

    /** Obfuscated name of {@link #getKey(Object)}. */
    protected K a(T entity) {
        return getKey(entity);
    }

    /** Obfuscated name of attachEntity(T): called for every entity this DAO loads or stores. */
    protected void b(T entity) {
    }

    // ---- table meta data ----

    public String getTablename() {
        return config.tablename;
    }

    public Database getDatabase() {
        return db;
    }

    // ---- operations ----

    /** Returns a new query builder for this DAO's entities. */
    public QueryBuilder<T> queryBuilder() {
        return new QueryBuilder<T>(this);
    }

    /** Obfuscated name of {@link #queryBuilder()}. */
    public QueryBuilder<T> d() {
        return queryBuilder();
    }

    /**
     * Obfuscated name of insertOrReplace(T): inserts the entity, replacing the row with the same
     * key if there is one. Returns the row ID.
     */
    public long c(T entity) {
        StringBuilder sql = new StringBuilder("INSERT OR REPLACE INTO \"").append(config.tablename).append("\" (");
        StringBuilder values = new StringBuilder();
        String[] columns = config.allColumns;
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                sql.append(',');
                values.append(',');
            }
            sql.append('"').append(columns[i]).append('"');
            values.append('?');
        }
        sql.append(") VALUES (").append(values).append(')');
        long rowId;
        DatabaseStatement stmt = db.compileStatement(sql.toString());
        try {
            bindValues(stmt, entity);
            rowId = stmt.executeInsert();
        } finally {
            stmt.close();
        }
        if (rowId == -1) {
            throw new DaoException("Could not insert entity into " + config.tablename);
        }
        K key = updateKeyAfterInsert(entity, rowId);
        putInScope(key, entity);
        b(entity);
        return rowId;
    }

    /** Obfuscated name of update(T): writes all columns of the entity to its row. */
    public void g(T entity) {
        K key = getKeyVerified(entity);
        StringBuilder sql = new StringBuilder("UPDATE \"").append(config.tablename).append("\" SET ");
        String[] columns = config.allColumns;
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                sql.append(',');
            }
            sql.append('"').append(columns[i]).append("\"=?");
        }
        sql.append(" WHERE \"").append(config.pkProperty.columnName).append("\"=?");
        DatabaseStatement stmt = db.compileStatement(sql.toString());
        try {
            bindValues(stmt, entity);
            bindKey(stmt, columns.length + 1, key);
            stmt.execute();
        } finally {
            stmt.close();
        }
        putInScope(key, entity);
        b(entity);
    }

    /** Obfuscated name of delete(T): deletes the entity's row (by key). */
    public void d(T entity) {
        K key = getKeyVerified(entity);
        deleteByKey(key);
    }

    /** Obfuscated name of deleteInTx(Iterable): deletes the entities' rows in one transaction. */
    public void a(Iterable<T> entities) {
        List<K> keys = new ArrayList<K>();
        for (T entity : entities) {
            keys.add(getKeyVerified(entity));
        }
        db.beginTransaction();
        try {
            for (K key : keys) {
                deleteByKey(key);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Obfuscated name of refresh(T): reloads the entity's fields from its row. */
    public void f(T entity) {
        K key = getKeyVerified(entity);
        String sql = "SELECT " + selectColumns() + " FROM \"" + config.tablename + "\" WHERE \""
                + config.pkProperty.columnName + "\"=?";
        Cursor cursor = db.rawQuery(sql, new String[]{key.toString()});
        try {
            if (!cursor.moveToFirst()) {
                throw new DaoException("Entity does not exist in the database anymore: " + entity.getClass()
                        + " with key " + key);
            } else if (!cursor.isLast()) {
                throw new DaoException("Expected unique result, but count was " + cursor.getCount());
            }
            readEntity(cursor, entity, 0);
        } finally {
            cursor.close();
        }
        putInScope(key, entity);
        b(entity);
    }

    // ---- helpers used by the query classes ----

    /** Comma separated quoted column list in ordinal order. */
    public String selectColumns() {
        StringBuilder builder = new StringBuilder();
        String[] columns = config.allColumns;
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append('"').append(columns[i]).append('"');
        }
        return builder.toString();
    }

    /** Reads all rows of the cursor into entities and closes it. */
    public List<T> loadAllAndCloseCursor(Cursor cursor) {
        try {
            List<T> list = new ArrayList<T>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(loadCurrent(cursor, 0));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    /** Reads the single row of the cursor (null if none) and closes it. */
    public T loadUniqueAndCloseCursor(Cursor cursor) {
        try {
            if (!cursor.moveToFirst()) {
                return null;
            } else if (!cursor.isLast()) {
                throw new DaoException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrent(cursor, 0);
        } finally {
            cursor.close();
        }
    }

    @SuppressWarnings("unchecked")
    private T loadCurrent(Cursor cursor, int offset) {
        Map<Object, Object> scope = config.getIdentityScope();
        if (scope == null) {
            T entity = readEntity(cursor, offset);
            b(entity);
            return entity;
        }
        K key = readKey(cursor, offset);
        if (key != null) {
            synchronized (scope) {
                Object cached = scope.get(key);
                if (cached != null) {
                    return (T) cached;
                }
            }
        }
        T entity = readEntity(cursor, offset);
        putInScope(key, entity);
        b(entity);
        return entity;
    }

    private void putInScope(K key, T entity) {
        Map<Object, Object> scope = config.getIdentityScope();
        if (scope != null && key != null) {
            synchronized (scope) {
                scope.put(key, entity);
            }
        }
    }

    private K getKeyVerified(T entity) {
        if (entity == null) {
            throw new NullPointerException("Entity may not be null");
        }
        K key = getKey(entity);
        if (key == null) {
            throw new DaoException("Entity has no key");
        }
        return key;
    }

    private void deleteByKey(K key) {
        String sql = "DELETE FROM \"" + config.tablename + "\" WHERE \"" + config.pkProperty.columnName + "\"=?";
        DatabaseStatement stmt = db.compileStatement(sql);
        try {
            bindKey(stmt, 1, key);
            stmt.execute();
        } finally {
            stmt.close();
        }
        Map<Object, Object> scope = config.getIdentityScope();
        if (scope != null) {
            synchronized (scope) {
                scope.remove(key);
            }
        }
    }

    private static void bindKey(DatabaseStatement stmt, int index, Object key) {
        if (key instanceof Long || key instanceof Integer) {
            stmt.bindLong(index, ((Number) key).longValue());
        } else {
            stmt.bindString(index, key.toString());
        }
    }
}
