// Stand-in for the mini-program runtime's camera preview (not the runtime itself): no camera hardware is driven;
// it is open while the device reports a camera, and hands on the frames given to it.
package com.syvonix.lib.applet.media.widget;

import android.content.Context;
import android.hardware.Camera;
import android.view.TextureView;

import com.syvonix.lib.applet.media.CameraDevice;

import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CameraTextureView extends TextureView implements CameraDevice {
    private boolean closed;
    private String flashMode = "auto";
    private float zoom = 1f;
    private FrameFilter frameFilter;
    private FrameCallback frameCallback;
    private FrameCallback oneShotCallback;
    private FocusCallback focusCallback;
    private byte[] lastFrame;
    private final Size frameSize = new Size(0, 0);

    public CameraTextureView(Context context) {
        super(context);
    }

    @Override public boolean isOpen() { return !closed && Camera.getNumberOfCameras() > 0; }

    @Override public boolean isPreviewing() { return isOpen() && frameCallback != null; }

    /** No optical zoom. */
    @Override public int getMaxZoom() { return isOpen() ? 1 : 0; }

    /** Saves the last frame given, as it came. */
    @Override public void takePicture(int width, int height, String filePath, Function1<? super Boolean, Unit> callback) {
        boolean saved = false;
        if (isOpen() && lastFrame != null) {
            try (FileOutputStream out = new FileOutputStream(filePath)) {
                out.write(lastFrame);
                saved = true;
            } catch (IOException ignored) {
            }
        }
        callback.invoke(saved);
    }

    @Override public void setFrameFilter(FrameFilter filter) { frameFilter = filter; }

    @Override public void setFrameCallback(FrameCallback callback) { frameCallback = callback; }

    @Override public void setOneShotFrameCallback(FrameCallback callback) { oneShotCallback = callback; }

    @Override public void setOneShotFrameCallback2(FrameCallback callback) { oneShotCallback = callback; }

    @Override public int getOrientationDegrees() { return 0; }

    @Override public float setZoom(float zoom) {
        this.zoom = Math.max(1f, Math.min(zoom, getMaxZoom()));
        return this.zoom;
    }

    @Override public void setFlashMode(String flashMode) { this.flashMode = flashMode; }

    @Override public Size getPreviewSize() { return frameSize; }

    @Override public Size getFixedSurfaceSize() { return frameSize; }

    @Override public CameraIds getSupportedCameraIds() {
        int back = -1, front = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && front < 0) front = id;
            else if (back < 0) back = id;
        }
        return new CameraIds(back, front);
    }

    @Override public void setFocusCallback(FocusCallback callback) { focusCallback = callback; }

    @Override public void close() { closed = true; }

    /** What the camera would deliver: one NV21 frame, handed to the callbacks while the camera is open. */
    public void deliverFrame(byte[] data, int width, int height) {
        if (!isOpen()) return;
        lastFrame = data;
        frameSize.setSize(width, height);
        if (frameFilter != null && !frameFilter.filterFrame(data, android.graphics.ImageFormat.NV21)) return;
        if (frameCallback != null) frameCallback.onFrame(data, frameSize);
        FrameCallback oneShot = oneShotCallback;
        oneShotCallback = null;
        if (oneShot != null) oneShot.onFrame(data, frameSize);
    }
}
