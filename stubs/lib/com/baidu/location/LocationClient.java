// Stand-in for the Baidu location SDK's LocationClient (not served by Maven Central): only the members this app calls.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The location client. There is no positioning here: start reports one fixed position (a
 * warehouse in Chengdu, as a network fix) once to every registered listener, posted on the
 * main thread; the options are kept but change nothing. The obfuscated name {@link h} is a
 * thin subclass.
 */
public class LocationClient {

    static final double LATITUDE = 30.5728;
    static final double LONGITUDE = 104.0668;

    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
        this.context = context;
    }

    /** Obfuscated {@code registerLocationListener(BDAbstractLocationListener)}. */
    public void a(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    /** A report still waiting to be posted is dropped. */
    public void stop() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** Obfuscated {@code setLocOption(LocationClientOption)}. */
    public void a(LocationClientOption option) {
        this.option = option;
    }

    /** Obfuscated {@code start()}. */
    public void b() {
        mainHandler.post(() -> {
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.a((BDLocation) fixedLocation());
            }
        });
    }

    private c_2 fixedLocation() {
        c_2 location = new c_2();
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        location.locType = BDLocation.TypeNetWorkLocation;
        location.locTypeDescription = "NetWork location successful!";
        location.latitude = LATITUDE;
        location.longitude = LONGITUDE;
        location.radius = 40f;
        location.countryCode = "0";
        location.country = "中国";
        location.cityCode = "75";
        location.province = "四川省";
        location.city = "成都市";
        location.district = "武侯区";
        location.street = "天府大道北段";
        location.addrStr = "中国四川省成都市武侯区天府大道北段";
        location.userIndoorState = 1;
        location.direction = -1f;
        location.locationDescribe = "在成品仓库附近";
        location.poiList = Collections.singletonList(new i("成品仓库"));
        location.altitude = 4.9E-324;
        location.hasAltitude = false;
        location.operators = 0;
        return location;
    }
}
