/*
 * Wraps the private "config" SharedPreferences as a process-wide singleton: init must run before
 * getInstance, which throws otherwise, and later init calls keep the first instance.
 */
package com.zalrobex.langjiu.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * <p>描述：SharedPreferences 工具类</p>
 */

public class SpUtils {
    private static SpUtils instance;
    private SharedPreferences sp;
    /**
     * One editor is reused for every write; apply commits in the background, and an unset key
     * reads as false.
     */
    private SharedPreferences.Editor editor;
    public SpUtils(Context context){
        sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new SpUtils(context);
        }
    }

    public static synchronized SpUtils getInstance() {
        if (instance == null) {
            throw new RuntimeException("please init first!");
        }

        return instance;
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }
}
