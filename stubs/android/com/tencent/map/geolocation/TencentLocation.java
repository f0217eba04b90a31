/*
 * Stand-in for the Tencent location SDK's TencentLocation, written for this project (see TencentLocationManager):
 * a fix, with only the members the app reads. Compiled from stubs/android, it replaces the AAR's interface of the
 * same name in target/classes.
 */
package com.tencent.map.geolocation;

public interface TencentLocation {
    double getLatitude();

    double getLongitude();
}
