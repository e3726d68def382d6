/*
 * Keeps one process-wide helper that registers broadcast receivers and sends broadcasts carrying a
 * JSON string or an int extra. All work goes through the application context captured on the first
 * getInstance call, and registered receivers are remembered in a map keyed by action.
 */
package com.zalrobex.langjiu.util.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.alibaba.fastjson.JSONObject;
import com.zalrobex.langjiu.util.JsonLogUtils;

import java.util.HashMap;
import java.util.Map;

public class BroadcastManager {

    private Context context;

    private Map<String,BroadcastReceiver> receivers;

    private BroadcastManager(Context context){
        // Storing the application context keeps the singleton from holding on to an activity.
        this.context = context.getApplicationContext();
        receivers = new HashMap<String,BroadcastReceiver>();
    }

    private static BroadcastManager instance;

    /**
     * 获取广播管理类的单例
     * */
    public static BroadcastManager getInstance(Context context){
        // The context argument is only used on the first call; later calls return the existing
        // instance whatever context they pass.
        if (instance == null) {
            synchronized (BroadcastLock.class){
                if(instance == null){
                    instance = new BroadcastManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 注册广播
     * */
    public void registerReceiver(String action , BroadcastReceiver receiver){
        try {
            // Each receiver gets a filter for its single action; if registration throws, the trace
            // is printed and the receiver is not added to the map.
            IntentFilter filter = new IntentFilter();
            filter.addAction(action);
            context.registerReceiver(receiver,filter);
            receivers.put(action,receiver);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void sendJsonBroadcast(String action, String key, JSONObject object){
        try{
            Intent intent = new Intent();
            intent.setAction(action);
            // The object is converted to a string first; if that conversion throws HttpException
            // the trace is printed and nothing is sent.
            intent.putExtra(key, JsonLogUtils.toJsonLogged(object));
            context.sendBroadcast(intent);
        }catch (HttpException e){
            e.printStackTrace();
        }
    }

    public void sendIntBroadcast(String action, String key,int msg){

        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra(key, msg);
        context.sendBroadcast(intent);
    }

}
