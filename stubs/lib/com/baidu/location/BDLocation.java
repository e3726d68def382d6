// Stand-in for the Baidu location SDK's BDLocation (not served by Maven Central): only the members this app calls.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

/**
 * One location result; the getters carry their obfuscated names (real name in each comment).
 * The obfuscated class name {@link c_2} is a thin subclass.
 */
public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    String time;
    int locType;
    String locTypeDescription;
    double latitude;
    double longitude;
    float radius;
    String countryCode;
    String country;
    String cityCode;
    String province;
    String city;
    String district;
    String street;
    String addrStr;
    int userIndoorState;
    float direction;
    String locationDescribe;
    List<? extends Poi> poiList = new ArrayList<>();
    float speed;
    int satelliteNumber;
    double altitude;
    boolean hasAltitude;
    int gpsAccuracyStatus;
    int operators;

    /** getPoiList() */
    public List<? extends Poi> a() {
        return poiList;
    }

    /** getUserIndoorState() */
    public int b() {
        return userIndoorState;
    }

    /** getTime() */
    public String g() {
        return time;
    }

    /** getLatitude() */
    public double h() {
        return latitude;
    }

    /** getLongitude() */
    public double i() {
        return longitude;
    }

    /** getAltitude() */
    public double j() {
        return altitude;
    }

    /** getSpeed() */
    public float k() {
        return speed;
    }

    /** getRadius() */
    public float l() {
        return radius;
    }

    /** hasAltitude() */
    public boolean n() {
        return hasAltitude;
    }

    /** getLocType() */
    public int o() {
        return locType;
    }

    /** getLocTypeDescription() */
    public String p() {
        return locTypeDescription;
    }

    /** getSatelliteNumber() */
    public int q() {
        return satelliteNumber;
    }

    /** getDirection() */
    public float r() {
        return direction;
    }

    /** getAddrStr() */
    public String u() {
        return addrStr;
    }

    /** getCityCode() */
    public String v() {
        return cityCode;
    }

    /** getCity() */
    public String w() {
        return city;
    }

    /** getProvince() */
    public String x() {
        return province;
    }

    /** getCountry() */
    public String y() {
        return country;
    }

    /** getCountryCode() */
    public String z() {
        return countryCode;
    }

    /** getDistrict() */
    public String A() {
        return district;
    }

    /** getStreet() */
    public String B() {
        return street;
    }

    /** getLocationDescribe() */
    public String C() {
        return locationDescribe;
    }

    /** getGpsAccuracyStatus() */
    public int H() {
        return gpsAccuracyStatus;
    }

    /** getOperators() */
    public int J() {
        return operators;
    }
}
