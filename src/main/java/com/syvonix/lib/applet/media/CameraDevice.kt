package com.syvonix.lib.applet.media

interface CameraDevice {

    /**
     * Width and height change only through setSize, which updates both together.
     */
    open class Size(width: Int, height: Int) {

        var width: Int = width
            private set

        var height: Int = height
            private set

        override fun toString(): String {
            return "Size(width=$width, height=$height)"
        }

        fun setSize(width: Int, height: Int) {
            this.width = width
            this.height = height
        }
    }

    interface FrameCallback {
        /**
         * Callback which is invoked with a captured frame.
         *
         * @param data The encoded frame to be processed.
         * @param size The size of the frame.
         */
        fun onFrame(data: ByteArray, size: Size)
    }

    interface FocusCallback {
        fun onResult(success: Boolean)
    }

    interface FrameFilter {

        /**
         * Allows frames to be filtered based on image properties before `CameraDevice`
         * invokes additional callbacks, e.g. [FrameCallback.onFrame].
         *
         * @param data The encoded frame which is being processed.
         * @param format The format of the provided frame.
         * @return `true` if the image should be passed to interested callbacks.
         */
        fun filterFrame(data: ByteArray, format: Int): Boolean
    }

    /**
     * A negative id means that camera is absent; zero counts as a valid id, so hasPrimaryId is
     * true for 0.
     */
    class CameraIds(val primaryId: Int, val secondaryId: Int) {

        fun hasPrimaryId(): Boolean = primaryId >= 0

        fun hasSecondaryId(): Boolean = secondaryId >= 0
    }

    fun isOpen(): Boolean

    fun isPreviewing(): Boolean

    fun getMaxZoom(): Int

    /**
     * The result is reported through the callback, not returned.
     */
    fun takePicture(width: Int, height: Int, filePath: String, callback: (Boolean) -> Unit)

    fun setFrameFilter(filter: FrameFilter)

    fun setFrameCallback(callback: FrameCallback)

    /**
     * The shown interface gives no other rule for this method or setOneShotFrameCallback2.
     */
    fun setOneShotFrameCallback(callback: FrameCallback)

    fun setOneShotFrameCallback2(callback: FrameCallback)

    fun getOrientationDegrees(): Int

    fun setZoom(zoom: Float): Float

    fun setFlashMode(flashMode: String)

    fun getPreviewSize(): Size

    fun getFixedSurfaceSize(): Size

    fun getSupportedCameraIds(): CameraIds

    fun setFocusCallback(callback: FocusCallback)

    fun close()

}
