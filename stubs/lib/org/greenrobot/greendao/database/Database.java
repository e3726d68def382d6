// Stand-in for greenDAO's runtime (the app calls it under ProGuard member names no served jar has): only the members this app calls.
package org.greenrobot.greendao.database;

import android.database.Cursor;

/**
 * The database the DAOs work on.
 */
public interface Database {

    Cursor rawQuery(String sql, String[] selectionArgs);

    void execSQL(String sql);

    /** Obfuscated name of {@link #execSQL(String)}. */
    void a(String sql);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    DatabaseStatement compileStatement(String sql);
}
