/*
 * Lazily creates one shared object holding the path of a LangJiu folder under the app directory,
 * plus Download, Images and Cache paths inside it. The paths are computed when the instance is
 * first built, using MyApplication, so that application object must be available before the first
 * getInstance call. createDirectories passes root first and then each subfolder path.
 */
package com.zalrobex.langjiu.storage;

import com.zalrobex.langjiu.ui.MyApplication;
import com.zalrobex.langjiu.util.FileUtils;

import java.io.File;

public class AppDirectories {

    private static AppDirectories instance;

    /**
     * If the app directory is "/x", root is "/x/LangJiu" and download is "/x/LangJiu/Download".
     */
    public final String root = FileUtils.getAppDir(MyApplication.getMyApplication()).getAbsolutePath() + File.separator + "LangJiu";

    public final String download = root + File.separator + "Download";

    public final String images = root + File.separator + "Images";

    public final String cache = root + File.separator + "Cache";

    public static AppDirectories getInstance() {

        // The outer check skips locking once the instance exists; the inner one stops a thread
        // that waited on the lock from building a second instance.
        if (instance == null) {

            synchronized (AppDirectories.class) {

                if (instance == null) {
                    instance = new AppDirectories();
                }

            }

        }
        return instance;
    }

    private AppDirectories() {
    }

    public void createDirectories() {
        com.yanzhenjie.kalle.c.a.a(root);
        com.yanzhenjie.kalle.c.a.a(download);
        com.yanzhenjie.kalle.c.a.a(images);
        com.yanzhenjie.kalle.c.a.a(cache);
    }

}
