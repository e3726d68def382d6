/*
 * Rebuilds greenDAO tables in a new schema without losing their rows, in three passes over the
 * same DAO classes. First every existing table is renamed to its _TEMP name. Then every DAO's
 * table is created fresh. Then, for each renamed table, the new layout's columns are matched
 * against the old ones, the rows are copied across with one INSERT ... SELECT, and the temporary
 * table is dropped. The passes must run in this order for all classes: createTable is called with
 * ifNotExists true, so a table not yet renamed would be kept in its old layout.
 */
package com.zalrobex.langjiu.manage;

import android.database.Cursor;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * Schema upgrade that keeps the stored rows: each DAO's table is moved aside, the tables are
 * created again in their new layout, and the rows are copied back for every column both layouts
 * have. A new NOT NULL column gets 0 (numbers) or '' (text).
 */
public class MigrationHelper {

    private static final String TAG = "MigrationHelper";
    /**
     * Suffix of the holding table: a table ORDERS is kept as ORDERS_TEMP during the copy.
     */
    private static final String TEMP_SUFFIX = "_TEMP";

    /**
     * Eager single instance; the class holds no state besides constants, so one is shared.
     */
    private static final MigrationHelper instance = new MigrationHelper();

    public static MigrationHelper getInstance() {
        return instance;
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // 1. keep the old tables under a temporary name
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            // Removes any table already holding the temporary name, so the rename below cannot
            // clash with it.
            db.execSQL("DROP TABLE IF EXISTS \"" + table + TEMP_SUFFIX + "\"");
            // A table that does not exist yet gets no holding table; the copy pass skips it at the
            // tableExists check and it stays empty.
            if (tableExists(db, table)) {
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + table + TEMP_SUFFIX + "\"");
            }
        }
        // 2. create the tables in the new layout
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            createTable(daoClass, db);
        }
        // 3. copy the rows back and drop the temporary tables
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            String temp = table + TEMP_SUFFIX;
            if (!tableExists(db, temp)) {
                continue;
            }
            Set<String> oldColumns = new HashSet<>();
            Cursor oldInfo = db.rawQuery("PRAGMA table_info(\"" + temp + "\")", null);
            try {
                while (oldInfo.moveToNext()) {
                    oldColumns.add(oldInfo.getString(oldInfo.getColumnIndex("name")));
                }
            } finally {
                oldInfo.close();
            }
            StringBuilder columns = new StringBuilder();
            StringBuilder values = new StringBuilder();
            Cursor newInfo = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
            try {
                while (newInfo.moveToNext()) {
                    String name = newInfo.getString(newInfo.getColumnIndex("name"));
                    String type = newInfo.getString(newInfo.getColumnIndex("type")).toUpperCase();
                    boolean notNull = newInfo.getInt(newInfo.getColumnIndex("notnull")) != 0;
                    // Fill for a NOT NULL column: a declared type containing INT or REAL (INTEGER,
                    // REAL) gets 0, anything else, such as TEXT, gets an empty string.
                    String defaultValue = type.contains("INT") || type.contains("REAL") ? "0" : "''";
                    String value;
                    // A kept column is copied as is, or wrapped as IFNULL("NAME",'') when NOT NULL
                    // so old NULLs can't break the insert. A new NOT NULL column gets the fill
                    // value for every row. A new nullable column is left out of the insert.
                    if (oldColumns.contains(name)) {
                        value = notNull ? "IFNULL(\"" + name + "\"," + defaultValue + ")" : "\"" + name + "\"";
                    } else if (notNull) {
                        value = defaultValue;
                    } else {
                        continue;
                    }
                    if (columns.length() > 0) {
                        columns.append(',');
                        values.append(',');
                    }
                    columns.append('"').append(name).append('"');
                    values.append(value);
                }
            } finally {
                newInfo.close();
            }
            // With no column to write, no rows are copied and the old rows go with the dropped
            // temporary table.
            if (columns.length() > 0) {
                db.execSQL("INSERT INTO \"" + table + "\" (" + columns + ") SELECT " + values
                        + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
            Log.i(TAG, "Migrated table " + table);
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /** Calls the DAO's static createTable(Database, boolean ifNotExists). */
    private static void createTable(Class<?> daoClass, Database db) {
        try {
            // getDeclaredMethod only finds a createTable declared on the DAO class itself; a
            // missing one stops migrate with an IllegalStateException, leaving the tables handled
            // so far as they are.
            Method method = daoClass.getDeclaredMethod("createTable", Database.class, boolean.class);
            method.invoke(null, db, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the table of " + daoClass.getSimpleName(), e);
        }
    }
}
