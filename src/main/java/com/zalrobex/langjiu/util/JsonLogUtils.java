/*
 * Serialises an object to JSON with fastjson, logs it at error level and returns it.
 */
package com.zalrobex.langjiu.util;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zalrobex.langjiu.util.server.HttpException;
import com.alibaba.fastjson.util.TypeUtils;

public class JsonLogUtils {
    private static final String TAG = JsonLogUtils.class.getSimpleName();

    static {
        // Runs once when the class loads and changes a fastjson setting for the whole process.
        TypeUtils.compatibleWithJavaBean=true;
    }

    /**
     * bean转json 并log
     */
    public static String toJsonLogged(Object obj) throws HttpException {
        String json = JSON.toJSONString(obj);
        Log.e(TAG,"beanToJson: " + json);
        return json;
    }
}
