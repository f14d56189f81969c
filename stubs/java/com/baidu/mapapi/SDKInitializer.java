// Stand-in for the Baidu map SDK (not served by any registry): the plain map renderer in
// map.MapView needs no key, tiles or native libraries, so initialize has nothing to load.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
