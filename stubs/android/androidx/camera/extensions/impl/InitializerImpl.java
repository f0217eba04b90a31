// Stand-in for the camera vendor's extensions library (a part of the device, absent from the served AARs), written
// for this project: only the two callback types that camera-extensions' ExtensionsManager implements, so that the
// JVM can load ExtensionsManager. It offers no extension: with no ExtensionVersionImpl beside it, CameraX finds the
// extensions unavailable, as on a device without them.
package androidx.camera.extensions.impl;

public final class InitializerImpl {
    private InitializerImpl() {
    }

    public interface OnExtensionsInitializedCallback {
        void onSuccess();

        void onFailure(int error);
    }

    public interface OnExtensionsDeinitializedCallback {
        void onSuccess();

        void onFailure(int error);
    }
}
