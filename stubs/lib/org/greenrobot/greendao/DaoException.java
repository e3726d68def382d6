// Stand-in for greenDAO's runtime (the app calls it under ProGuard member names no served jar has): only the members this app calls.
package org.greenrobot.greendao;

import android.database.SQLException;

/**
 * Thrown for greenDAO usage errors: detached entities, missing keys, non-unique results.
 */
public class DaoException extends SQLException {

    public DaoException(String error) {
        super(error);
    }
}
