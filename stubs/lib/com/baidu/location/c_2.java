// Stand-in for the Baidu location SDK's BDLocation under its obfuscated name c_2: only the members this app calls.
package com.baidu.location;

import java.util.List;

/** Obfuscated name of {@link BDLocation}; its POI list holds {@link i} (obfuscated Poi). */
public class c_2 extends BDLocation {

    @SuppressWarnings("unchecked")
    @Override
    public List<i> a() {
        return (List<i>) poiList;
    }
}
