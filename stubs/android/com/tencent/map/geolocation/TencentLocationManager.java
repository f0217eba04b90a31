/*
 * Stand-in for the Tencent location SDK's TencentLocationManager (TencentLocationSdk-openplatform 7.2.8), written for
 * this project, not the SDK: the SDK's classes fail the JVM's bytecode verifier (no stack map frames) and it needs
 * its own location servers. Compiled from stubs/android, this class replaces the AAR's class of the same name in
 * target/classes. It passes on the fixes of the platform's LocationManager (GPS when the request allows it, and the
 * network provider), in the platform's WGS84 coordinates. Only the members the app calls.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class TencentLocationManager {
    private static TencentLocationManager instance;
    private final Context context;
    private final LocationManager system;
    private final Map<TencentLocationListener, LocationListener> relays = new HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context;
        this.system = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** One manager for the application. */
    public static synchronized TencentLocationManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) instance = new TencentLocationManager(app);
        return instance;
    }

    /** Fixes go to listener on looper every request.getInterval() ms at most; 0, or 1 when the system refuses (no permission). */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        LocationListener relay = fix -> listener.onLocationChanged(new PlatformFix(fix), 0, "OK");
        removeUpdates(listener);
        relays.put(listener, relay);
        try {
            for (String provider : system.getProviders(true)) {
                if (provider.equals(LocationManager.NETWORK_PROVIDER)
                        || (provider.equals(LocationManager.GPS_PROVIDER) && request.isAllowGPS())) {
                    system.requestLocationUpdates(provider, request.getInterval(), 0f, relay, looper);
                }
            }
            return 0;
        } catch (SecurityException e) {
            return 1;
        }
    }

    /** Stops the fixes that requestLocationUpdates sends to listener. */
    public void removeUpdates(TencentLocationListener listener) {
        LocationListener relay = relays.remove(listener);
        if (relay != null) system.removeUpdates(relay);
    }

    private static final class PlatformFix implements TencentLocation {
        private final Location fix;

        PlatformFix(Location fix) {
            this.fix = fix;
        }

        @Override
        public double getLatitude() {
            return fix.getLatitude();
        }

        @Override
        public double getLongitude() {
            return fix.getLongitude();
        }
    }
}
