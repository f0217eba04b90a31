/*
 * Stand-in for the Tencent map SDK's TencentMap, written for this project (see MapView: the SDK's map needs its
 * native engine). Compiled from stubs/android, it replaces the AAR's interface of the same name in target/classes.
 * It keeps the camera: a camera update moves it to the update's position and, as at the end of an animation, tells
 * the camera listener. It draws nothing, so it has no taps to report. Only the members the app calls.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.view.View;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class TencentMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final View view;
    private boolean myLocationEnabled;
    private CameraPosition camera;
    private OnCameraChangeListener cameraListener;
    private OnMapClickListener clickListener;

    TencentMap(View view) {
        this.view = view;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    /** Moves the camera to the position of a CameraUpdateFactory.newCameraPosition update; the listener hears of it after this call. */
    public void animateCamera(CameraUpdate update) {
        CameraPosition target = update.getParams().newCameraPosition_cameraPosition;
        if (target == null) return;
        camera = target;
        view.post(() -> {
            OnCameraChangeListener listener = cameraListener;
            if (listener != null && camera == target) {
                listener.onCameraChange(target);
                listener.onCameraChangeFinished(target);
            }
        });
    }
}
