/*
 * Lazily builds one shared greenDAO session over a writable database file; the holder class defers
 * construction to the first getInstance call, where the constructor opens the database through
 * DatabaseOpenHelper, and every caller then gets the same DaoSession.
 */
package com.zalrobex.langjiu.manage;

import com.zalrobex.langjiu.greendao.DaoMaster;
import com.zalrobex.langjiu.greendao.DaoSession;
import com.zalrobex.langjiu.ui.MyApplication;

public class DaoManager {

    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private static class SingletonHolder {
        private static final DaoManager instance = new DaoManager();
    }

    public static DaoManager getInstance() {
        return DaoManager.SingletonHolder.instance;
    }

    private DaoManager() {
        setupDatabase();
    }

    private void setupDatabase() {
        // MyApplication must already exist here, and getWritableDatabase may run the helper's
        // upgrade step before the session is made.
        DatabaseOpenHelper openHelper = new DatabaseOpenHelper(MyApplication.getMyApplication().getApplicationContext(), "langjiupda.db");

        this.daoMaster = new DaoMaster(openHelper.getWritableDatabase());
        this.daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

}
