/*
 * Keeps a stack of camera wrappers in which only the top one is used, and exposes that top camera
 * through a dynamic proxy so callers never hold a stacked camera directly. Opening pushes a new
 * wrapper and reopens the previous top. Closing pops the top, resumes the one beneath it and
 * notifies per-camera listeners. All wrappers share one Handler on a "camera" HandlerThread, which
 * is started when the stack goes from empty to one entry and quit when it empties again. Listener
 * lists, hidden flags and hide parameters are kept in sparse arrays keyed by camera id.
 */
package com.syvonix.lib.applet.media

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import androidx.collection.SparseArrayCompat
import com.syvonix.lib.applet.model.CameraHideParams
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.LinkedList

/**
 * 摄像头管理类
 */
object CameraManager {

    /**
     * 暴露给外部使用的Camera代理对象，该对象作为一个门面进行调用
     */
    val cameraProxy: ICameraWrapper =
        Proxy.newProxyInstance(ICameraWrapper::class.java.classLoader, arrayOf(ICameraWrapper::class.java), CameraProxyHandler) as ICameraWrapper

    /**
     * 通过栈结构管理多个Camera，栈顶为当前图像化的Camera
     */
    private val cameraStack = CameraStack()

    /**
     * 用于保存每个摄像机的回调函数
     */
    private val callbacksById = SparseArrayCompat<LinkedList<CameraListener>>()

    /**
     * 用于保存每个摄像机的显隐状态
     */
    private val hideCameraById = SparseArrayCompat<Boolean>()

    /**
     * 用于保存每个摄像机的初始化参数
     */
    private val cameraParamsById = SparseArrayCompat<CameraHideParams>()

    /**
     * 在Camera代理对象上执行lambda中的操作，可以有返回值
     */
    fun <T> withCamera(block: ICameraWrapper.() -> T): T {
        // Any call other than close on an empty stack makes the proxy throw IllegalStateException.
        return cameraProxy.block()
    }

    /**
     * 上层回调用户接口，在每个生命周期执行节点
     */
    interface CameraListener {
        fun onCameraOpened(cameraId: Int)
        fun onCameraStarted(cameraId: Int)
        fun onCameraClosed(cameraId: Int)
    }

    /**
     * 在一个camera关闭后，用拼接的方式通知上层当前的摄像机状态
     */
    private class ClosedNotifier(private val closedId: Int) : (CameraListener) -> Unit {
        /**
         * The flag belongs to the notifier instance, and one instance serves a whole dispatch.
         * After the first listener receives onCameraClosed the rest are skipped, so with listeners
         * A and B only A is called.
         */
        var closedNotified = false

        override fun invoke(listener: CameraListener) {
            if (!closedNotified) {
                listener.onCameraClosed(closedId)
                closedNotified = true
            }
        }
    }

    /**
     * Set when the first camera is opened and cleared when the stack empties; every CameraWrapper
     * is built with this same handler.
     */
    var handler: Handler? = null
        private set

    private var cameraThread: HandlerThread? = null

    /**
     * Creates and stores an empty list on demand, so even a dispatch or clear for an unknown id
     * leaves an entry in callbacksById.
     */
    private fun callbacksFor(cameraId: Int): LinkedList<CameraListener> {
        var callbacks = callbacksById[cameraId]
        if (callbacks == null) {
            callbacks = LinkedList<CameraListener>()
            callbacksById.put(cameraId, callbacks)
        }
        return callbacks

    }

    fun getCameraById(cameraId: Int): ICameraWrapper? {
        // Returns the camera only if it is on top; findCamera searches the whole stack.
        return cameraStack.peekCamera()?.takeIf { it.cameraId == cameraId }
    }

    fun getCameraParams(cameraId: Int): CameraHideParams {
        // A missing entry is filled with a new default CameraHideParams and stored, so later calls
        // return that same instance.
        return cameraParamsById[cameraId] ?: CameraHideParams("").also {
            cameraParamsById.put(cameraId, it)
        }
    }

    fun isCameraHidden(cameraId: Int): Boolean = hideCameraById[cameraId, false]

    fun isCurrentCamera(cameraId: Int): Boolean = cameraStack.isCurrentCamera(cameraId)

    fun removeCameraParams(cameraId: Int) = cameraParamsById.remove(cameraId)

    fun hasOpenCamera(): Boolean = !cameraStack.isEmpty()

    fun findCamera(cameraId: Int): ICameraWrapper? = cameraStack.findCamera(cameraId)

    fun openCamera(cameraId: Int, context: Context): ICameraWrapper {
        if (cameraStack.isEmpty()) {
            // The thread is created only when the stack is empty, so all stacked cameras share one
            // thread.
            cameraThread = HandlerThread("camera").apply { start() }
            handler = Handler(cameraThread!!.looper)
        } else {
            // 触发暂停回调，停止Preview
            cameraStack.peekCamera()!!.let {
                // The camera about to be covered is reopened and its listeners get onCameraOpened
                // before the new one is pushed.
                it.reopen()
                dispatchCallbacks(it.cameraId) {
                    onCameraOpened(it.cameraId)
                }
            }
        }
        // The new wrapper becomes the top, so proxy calls go to it from now on.
        return CameraWrapper(cameraId, context, handler!!).also {
            cameraStack.pushCamera(it)
        }
    }

    /**
     * Only the top camera can be closed here. A matching id deeper in the stack returns false and
     * changes nothing.
     */
    fun closeCamera(cameraId: Int): Boolean {
        var closed = false
        cameraStack.peekCamera()?.let {
            if (cameraId == it.cameraId) {
                it.close()
                // 弹出当前Camera并开始Preview
                if (!cameraStack.isEmpty()) cameraStack.popCamera()
                // The closed camera's listeners are notified before their list is cleared.
                dispatchCallbacks(cameraId, ClosedNotifier(cameraId))
                callbacksFor(cameraId).clear()
                if (!cameraStack.isEmpty()) {
                    cameraStack.peekCamera()?.let {
                        it.resumeCamera()
                        // The newly exposed camera is resumed, and its own listeners get
                        // onCameraClosed carrying its id.
                        dispatchCallbacks(it.cameraId) {
                            onCameraClosed(it.cameraId)
                        }
                    }
                } else {
                    // With the last camera gone, the thread is quit and handler is nulled, so the
                    // next openCamera starts a fresh thread.
                    cameraThread?.quitSafely()
                    this@CameraManager.handler = null
                }
                closed = true
            }
        }
        return closed
    }

    fun setCameraHidden(cameraId: Int, hidden: Boolean) {
        if (hidden) {
            // Only true is stored; false removes the entry, and isCameraHidden falls back to false
            // for absent ids.
            hideCameraById.put(cameraId, hidden)
        } else {
            hideCameraById.remove(cameraId)
        }
    }

    fun addCallback(cameraId: Int, callback: CameraListener) {
        val callbacks = callbacksFor(cameraId)
        // contains compares with equals, so a listener added twice is kept once.
        if (callbacks.contains(callback)) return
        callbacks.add(callback)
    }

    private fun dispatchCallbacks(cameraId: Int, notifier: CameraListener.() -> Unit) {
        // 复制一份再遍历，回调中可以修改回调列表
        ArrayList(callbacksFor(cameraId)).forEach { it.notifier() }
    }

    private class CameraStack {

        private val cameras = LinkedList<ICameraWrapper>()

        fun pushCamera(camera: ICameraWrapper) {
            // Index 0 is the top of the stack; push, peek and pop all work at the head.
            cameras.add(0, camera)
        }

        fun peekCamera(): ICameraWrapper? {
            return if (cameras.isEmpty()) null else cameras.first
        }

        fun popCamera(): ICameraWrapper? {
            return if (cameras.isEmpty()) null else cameras.removeAt(0)
        }

        fun findCamera(cameraId: Int): ICameraWrapper? {
            return cameras.firstOrNull { it.cameraId == cameraId }
        }

        fun isCurrentCamera(cameraId: Int): Boolean {
            // True when the top entry is the first camera in the stack carrying this id.
            return if (cameras.isEmpty()) false else cameras.first == findCamera(cameraId)
        }

        fun isEmpty(): Boolean {
            return cameras.isEmpty()
        }
    }

    private object CameraProxyHandler : InvocationHandler {
        // 只留下CameraStack管理的Camera进行操作，关闭外部自己保存Camera对象的可能性
        override fun invoke(proxy: Any?, method: Method, args: Array<out Any>?): Any? {
            // A close on the proxy pops whatever is on top, whatever its id. It also removes that
            // camera's list from callbacksById, where closeCamera keeps an empty list. The closed
            // camera's own listeners get no onCameraClosed.
            if (method.name == "close") {
                // 对于Close操作需要特殊处理，弹出当前Camera，启动下一个Camera
                cameraStack.popCamera()?.let {
                    it.close()
                    callbacksFor(it.cameraId).clear()
                    callbacksById.remove(it.cameraId)
                }
                if (cameraStack.isEmpty()) {
                    cameraThread?.quitSafely()
                    handler = null
                }
                return cameraStack.peekCamera()?.let {
                    it.resumeCamera()
                    dispatchCallbacks(it.cameraId) {
                        onCameraClosed(it.cameraId)
                    }
                }
            }
            val camera = cameraStack.peekCamera()
                ?: throw IllegalStateException("You must obtain a camera before use it.")
            // Other methods are forwarded by reflection to the current top. args is null for
            // no-argument methods, hence the two invoke forms.
            return if (args != null && args.isNotEmpty()) method.invoke(camera, *args) else method.invoke(camera)
        }
    }

}
