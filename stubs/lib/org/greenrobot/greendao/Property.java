// Stand-in for greenDAO's runtime (the app calls it under ProGuard member names no served jar has): only the members this app calls.
package org.greenrobot.greendao;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * Meta data of one entity property (one table column), used to build query conditions.
 */
public class Property {
    public final int ordinal;
    public final Class<?> type;
    public final String name;
    public final boolean primaryKey;
    public final String columnName;

    public Property(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        this.ordinal = ordinal;
        this.type = type;
        this.name = name;
        this.primaryKey = primaryKey;
        this.columnName = columnName;
    }

    /** Creates an "equal ('=')" condition for this property. */
    public WhereCondition eq(Object value) {
        return new WhereCondition("\"" + columnName + "\"=?", value);
    }

    /** Obfuscated name of {@link #eq(Object)}. */
    public WhereCondition a(Object value) {
        return eq(value);
    }

    /** Obfuscated name of {@code like(String)}: a "LIKE" condition ('%' and '_' are wildcards). */
    public WhereCondition a(String value) {
        return new WhereCondition("\"" + columnName + "\" LIKE ?", value);
    }
}
