// Stand-in for greenDAO's runtime (the app calls it under ProGuard member names no served jar has): only the members this app calls.
package org.greenrobot.greendao.internal;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Table meta data of one DAO class, read from its static TABLENAME field and the static
 * Property fields of its nested Properties class (aliases of the same Property count once), plus
 * the identity scope (entity instances by key) of one session.
 */
public final class DaoConfig implements Cloneable {
    public final Database db;
    public final String tablename;
    public final Property[] properties;
    public final String[] allColumns;
    public final Property pkProperty;
    private Map<Object, Object> identityScope;

    public DaoConfig(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        this.db = db;
        try {
            this.tablename = (String) daoClass.getField("TABLENAME").get(null);
            Class<?> propertiesClass = Class.forName(daoClass.getName() + "$Properties", true,
                    daoClass.getClassLoader());
            List<Property> found = new ArrayList<Property>();
            int count = 0;
            for (Field field : propertiesClass.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == Property.class) {
                    field.setAccessible(true);
                    Property property = (Property) field.get(null);
                    found.add(property);
                    count = Math.max(count, property.ordinal + 1);
                }
            }
            Property[] byOrdinal = new Property[count];
            for (Property property : found) {
                byOrdinal[property.ordinal] = property;
            }
            String[] columns = new String[count];
            Property pk = null;
            for (int i = 0; i < count; i++) {
                if (byOrdinal[i] == null) {
                    throw new DaoException("No property with ordinal " + i + " in " + propertiesClass);
                }
                columns[i] = byOrdinal[i].columnName;
                if (byOrdinal[i].primaryKey && pk == null) {
                    pk = byOrdinal[i];
                }
            }
            this.properties = byOrdinal;
            this.allColumns = columns;
            this.pkProperty = pk;
        } catch (ReflectiveOperationException e) {
            throw new DaoException("Could not init DAOConfig: " + e);
        }
    }

    private DaoConfig(DaoConfig source) {
        this.db = source.db;
        this.tablename = source.tablename;
        this.properties = source.properties;
        this.allColumns = source.allColumns;
        this.pkProperty = source.pkProperty;
    }

    /** A copy sharing the meta data, without an identity scope. */
    @Override
    public DaoConfig clone() {
        return new DaoConfig(this);
    }

    public Map<Object, Object> getIdentityScope() {
        return identityScope;
    }

    public void initIdentityScope(IdentityScopeType type) {
        if (type == IdentityScopeType.None) {
            identityScope = null;
        } else if (type == IdentityScopeType.Session) {
            identityScope = new HashMap<Object, Object>();
        } else {
            throw new IllegalArgumentException("Unsupported type: " + type);
        }
    }

    public void clearIdentityScope() {
        Map<Object, Object> scope = identityScope;
        if (scope != null) {
            synchronized (scope) {
                scope.clear();
            }
        }
    }
}
