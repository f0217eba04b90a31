/*
 * Stand-in for the Tencent location SDK's TencentLocationRequest, written for this project (see
 * TencentLocationManager: the SDK's class fails the JVM's bytecode verifier). Compiled from stubs/android, it
 * replaces the AAR's class of the same name in target/classes. The settings of a location request, only those the
 * app sets.
 */
package com.tencent.map.geolocation;

public final class TencentLocationRequest {
    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;

    private long interval = 10_000L;
    private int requestLevel;
    private boolean allowGPS = true;
    private boolean allowDirection;
    private int locMode;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public int getRequestLevel() {
        return requestLevel;
    }

    public TencentLocationRequest setAllowGPS(boolean allowGPS) {
        this.allowGPS = allowGPS;
        return this;
    }

    public boolean isAllowGPS() {
        return allowGPS;
    }

    public TencentLocationRequest setAllowDirection(boolean allowDirection) {
        this.allowDirection = allowDirection;
        return this;
    }

    public boolean isAllowDirection() {
        return allowDirection;
    }

    public TencentLocationRequest setLocMode(int locMode) {
        this.locMode = locMode;
        return this;
    }

    public int getLocMode() {
        return locMode;
    }
}
