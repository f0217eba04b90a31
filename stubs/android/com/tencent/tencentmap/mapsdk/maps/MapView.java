/*
 * Stand-in for the Tencent map SDK's MapView (tencent-map-vector-sdk 4.3.9.9), written for this project, not the
 * SDK: the SDK's MapView needs its native map engine (libtxmapengine), which no JVM host has. Compiled from
 * stubs/android, it replaces the AAR's class of the same name in target/classes. It draws no map; its TencentMap
 * keeps the camera. Only the members the app calls.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final TencentMap map = new TencentMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TencentMap getMap() {
        return map;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /** The map tells its listeners nothing more. */
    public void onDestroy() {
        map.setOnCameraChangeListener(null);
        map.setOnMapClickListener(null);
    }
}
