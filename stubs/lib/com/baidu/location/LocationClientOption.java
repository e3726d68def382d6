// Stand-in for the Baidu location SDK's LocationClientOption (not served by Maven Central): only the members this app calls.
package com.baidu.location;

/** Location request settings; kept (the fixed-position client needs none of them). */
public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    String coorType = "gcj02";
    int scanSpan;
    int intA;
    /** The boolean options a..g (openGps, gps 1 s output, ignore kill process, ...), in letter order. */
    final boolean[] flags = new boolean[7];

    /** Obfuscated {@code setLocationMode(LocationMode)}. */
    public void a(LocationMode mode) {
        locationMode = mode;
    }

    /** Obfuscated {@code setCoorType(String)}. */
    public void a(String coorType) {
        this.coorType = coorType;
    }

    /** Obfuscated int option (a timeout in ms; which one is not recoverable). */
    public void a(int value) {
        intA = value;
    }

    /** Obfuscated {@code setScanSpan(int)}: 0 = locate once. */
    public void b(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    /** Obfuscated {@code setOpenGps(boolean)}. */
    public void a(boolean value) {
        flags[0] = value;
    }

    public void b(boolean value) {
        flags[1] = value;
    }

    public void c(boolean value) {
        flags[2] = value;
    }

    public void d(boolean value) {
        flags[3] = value;
    }

    public void e(boolean value) {
        flags[4] = value;
    }

    public void f(boolean value) {
        flags[5] = value;
    }

    public void g(boolean value) {
        flags[6] = value;
    }
}
