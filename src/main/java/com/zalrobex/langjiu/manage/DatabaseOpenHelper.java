/*
 * Opens the app's greenDAO database and overrides the upgrade step so that a schema version change
 * hands four DAO classes to MigrationHelper.
 */
package com.zalrobex.langjiu.manage;

import android.content.Context;

import com.zalrobex.langjiu.greendao.CodeInfoDao;
import com.zalrobex.langjiu.greendao.DaoMaster;
import com.zalrobex.langjiu.greendao.DocumentdetailsDao;
import com.zalrobex.langjiu.greendao.ErrorCodeDao;
import com.zalrobex.langjiu.greendao.ErrorProductDao;

import org.greenrobot.greendao.database.Database;

public class DatabaseOpenHelper extends DaoMaster.OpenHelper {
    public DatabaseOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The same four DAO classes are passed whatever oldVersion and newVersion are, so a DAO
        // not listed here is never handed to the migration.
        MigrationHelper.getInstance()
                .migrate(db,
                        CodeInfoDao.class,
                        DocumentdetailsDao.class,
                        ErrorCodeDao.class,
                        ErrorProductDao.class
                );

    }
}
