// Stand-in for greenDAO's runtime (the app calls it under ProGuard member names no served jar has): only the members this app calls.
package org.greenrobot.greendao.database;

/**
 * A compiled SQL statement with 1-based bind indexes.
 */
public interface DatabaseStatement {

    void execute();

    long executeInsert();

    void bindString(int index, String value);

    void bindLong(int index, long value);

    void clearBindings();

    /** Obfuscated name of {@link #clearBindings()}. */
    void c();

    void close();
}
