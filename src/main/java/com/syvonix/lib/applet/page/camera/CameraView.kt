/*
 * Hosts a camera preview inside an applet page and serves page requests given as JSON strings,
 * answering each one through pageCore.sendCallbackResult. openCamera first checks the
 * "scope.camera" applet scope and the CAMERA runtime permission, then insertCamera parses
 * CameraParams, adds a positioned FrameLayout holding a CameraTextureView, and opens the camera
 * through CameraManager, whose per-camera state is keyed by webviewId. updateCamera later changes
 * the frame size, facing, flash, visibility or position of that camera. init must run first
 * because pageCore, appConfig and the lifecycle observer are lateinit. A registered lifecycle
 * observer stops recording and reopens the camera on pause, then resumes it on resume through
 * restartPending.
 */
package com.syvonix.lib.applet.page.camera

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.RectF
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.scan.ScanResultJson
import com.syvonix.lib.applet.common.utils.DisplayUtils
import com.syvonix.lib.applet.common.utils.ViewUtils
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.lifecycle.LifecycleObserver
import com.syvonix.lib.applet.main.FinAppContextProvider
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.media.CameraDevice
import com.syvonix.lib.applet.media.CameraManager
import com.syvonix.lib.applet.media.ICameraWrapper
import com.syvonix.lib.applet.media.widget.CameraTextureView
import com.syvonix.lib.applet.model.CameraParams
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.permission.checkPermissions
import com.syvonix.lib.applet.modules.permission.isPermissionGranted
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.widget.BaseFrameLayout
import com.google.gson.Gson
import com.google.zxing.Result
import com.google.zxing.ResultPoint
import org.json.JSONObject
import java.io.File

class CameraView(context: Context) : BaseFrameLayout(context) {
    private lateinit var frameLayout: FrameLayout
    private lateinit var camera1: CameraTextureView
    private lateinit var pageCore: PageCore
    private lateinit var appConfig: AppConfig
    private lateinit var lifecycleObserver: LifecycleObserver

    /**
     * Stays -1 until insertCamera copies it from CameraParams, so lifecycle and update calls made
     * before that look up id -1 in CameraManager.
     */
    private var webviewId: Int = -1
    /**
     * Set by openCamera and updateCamera and cleared by postCallbackResult when it answers that
     * same id; a newer request overwrites an unanswered one, so only the newest one is failed on
     * detach.
     */
    private var lastCallbackId: String? = null

    /**
     * Set in onPause only after a reopen, read in onResume, and cleared by resumeCamera once this
     * view's camera is the current one.
     */
    private var restartPending = false

    private val gSon by lazy {
        Gson()
    }

    /**
     * Registered with CameraManager only after the camera has opened successfully.
     */
    private val stateListener = CameraStateListener(this)

    /**
     * Answers any still-pending request with "action fail", then unregisters the observer; the
     * context must be a FinAppHomeActivity or the cast throws.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lastCallbackId?.let {
            postCallbackResult(it, "action fail")
        }
        val activity = context as FinAppHomeActivity
        activity.lifecycleRegistry.unregister(lifecycleObserver)
    }

    private fun insertCamera(params: String, callbackId: String?) {
        // A parse failure only prints the stack trace and returns, so the caller gets no reply and
        // lastCallbackId keeps the request pending until detach.
        val args = try {
            gSon.fromJson(params, CameraParams::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
            return
        }
        val context = context
        // Position values are truncated to Int before toPx, and a missing value becomes 0; for
        // example, a width of 150.7 is converted as toPx(150).
        val w = args.position.width?.toInt()?.let { DisplayUtils.toPx(it, context) } ?: 0
        val h = args.position.height?.toInt()?.let { DisplayUtils.toPx(it, context) } ?: 0
        val lp = ViewGroup.MarginLayoutParams(w, h).apply {
            leftMargin = args.position.left?.toInt()?.let { DisplayUtils.toPx(it, context) } ?: 0
            topMargin = args.position.top?.toInt()?.let { DisplayUtils.toPx(it, context) } ?: 0
        }

        // The wrapper and the texture view both carry cameraId as their tag, and the wrapper also
        // gets fin_applet_camera_direct_parent set to true.
        frameLayout = FrameLayout(context).apply {
            tag = args.cameraId
            setTag(R.id.fin_applet_camera_direct_parent, true)
        }

        camera1 = CameraTextureView(context).apply {
            tag = args.cameraId
        }

        // camera1 must already be assigned here, because setCameraHidden sets its visibility.
        setCameraHidden(args.hide)
        frameLayout.addView(camera1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        addView(frameLayout, lp)

        // Creates the temp directory if it is missing; the result of mkdirs is not checked.
        val picPath = File(appConfig.getMiniAppTempPathWithUserId(context))
        if (!picPath.exists()) {
            picPath.mkdirs()
        }
        val recUrl = File(appConfig.getMiniAppTempPathWithUserId(context))
        webviewId = args.webviewId

        // Opens the camera, records the hidden flag and stores the requested flash under
        // webviewId, so a later show or flash update can reuse that flash value.
        val camera = CameraManager.openCamera(webviewId, context)
        CameraManager.setCameraHidden(webviewId, args.hide)

        val cameraParams = CameraManager.getCameraParams(webviewId)
        cameraParams.flash = args.flash

        // Opening starts only in onOpened. A false result removes the preview on the UI thread and
        // replies with a failure. A true result installs the scan callback if one is asked for,
        // replies ok with maxZoom, and registers stateListener.
        camera.bindCamera(
            this.camera1,
            ICameraWrapper.MediaDirs(picPath, recUrl),
            object : ICameraWrapper.CameraOpenCallback {
                override fun onOpened(wrapper: ICameraWrapper) {
                    camera.open(context, args) { result ->
                        if (!result) {
                            post {
                                FLog.d(TAG, "doOpenCamera fail")
                                frameLayout.removeView(camera1)
                            }
                            postCallbackResult(
                                callbackId,
                                "insertCamera:fail can not connect to camera service, may using by another app"
                            )
                        } else {
                            if (args.isScanCodeMode) {
                                camera.setScanCallback(object : ICameraWrapper.ScanCallback {
                                    override fun onScanned(result: Result) {
                                        // 以 x + y 最大、最小的点作为识别区域的右下角和左上角
                                        val bottomRight: ResultPoint =
                                                result.resultPoints.maxByOrNull { it.x + it.y }!!
                                        val topLeft: ResultPoint =
                                                result.resultPoints.minByOrNull { it.x + it.y }!!
                                        val format = result.barcodeFormat.name
                                        // For example, points (10,20), (200,40) and (30,180) have
                                        // sums 30, 240 and 210, giving RectF(10,20,200,40); an
                                        // empty resultPoints array makes the !! above throw.
                                        val data = ScanResultJson.toJson(
                                                result.text,
                                                format,
                                                null,
                                                RectF(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y)
                                        ).apply {
                                            // Adds the format name under "type" on top of whatever
                                            // ScanResultJson.toJson builds.
                                            put("type", format)
                                        }

                                        // Posting publishes the event from this view's message
                                        // queue rather than from the scan callback's thread.
                                        post {
                                            pageCore.publishEvent(
                                                "onCameraScanCode",
                                                data.toString()
                                            )
                                        }
                                    }
                                })
                            }

                            // The lambda adds maxZoom to the reply JSON before it is sent.
                            postCallbackResult(callbackId, "insertCamera:ok") {
                                it.put("maxZoom", camera1.maxZoom)
                            }

                            CameraManager.addCallback(webviewId, stateListener)
                        }
                    }
                }
            })

    }

    /**
     * The observer is kept in a field so that onDetachedFromWindow unregisters the same instance.
     */
    private fun registerLifecycle() {
        val activity = context as FinAppHomeActivity
        val lifecycleObserver = object : LifecycleObserver {
            override fun onPause() {
                // Both hooks do nothing without CAMERA permission, and they act only when this
                // page's camera exists, some camera is open and isRecording is true.
                if (!isPermissionGranted(context, Manifest.permission.CAMERA)) return
                val cameraWrapper = CameraManager.findCamera(webviewId)
                if (cameraWrapper != null && CameraManager.hasOpenCamera() && cameraWrapper.isRecording) {
                    // Recording is stopped only while capturing, and the camera is reopened and
                    // marked for restart only when a CameraDevice plugin sits in this view.
                    if (cameraWrapper.isCapturing) {
                        cameraWrapper.stopRecord()
                    }
                    if (hasCameraPlugin()) {
                        cameraWrapper.reopen()
                        restartPending = true
                    }
                }
            }

            override fun onResume() {
                if (!isPermissionGranted(context, Manifest.permission.CAMERA)) return
                val cameraWrapper = CameraManager.findCamera(webviewId)
                if (cameraWrapper != null && CameraManager.hasOpenCamera() && cameraWrapper.isRecording) {
                    // Resumes only if onPause reopened the camera and set restartPending.
                    if (hasCameraPlugin() && restartPending) {
                        resumeCamera()
                    }
                }
            }
        }
        this.lifecycleObserver = lifecycleObserver
        activity.lifecycleRegistry.register(lifecycleObserver)
    }

    /**
     * Must be called before openCamera, updateCamera and detach, since it fills the lateinit
     * fields that they use.
     */
    fun init(pageCore: PageCore, appConfig: AppConfig) {
        this.pageCore = pageCore
        this.appConfig = appConfig
        this.registerLifecycle()
    }

    /**
     * Acts only when webviewId is CameraManager's current camera. On success it publishes
     * onCameraInitDone with maxZoom. restartPending is cleared as soon as the resume is requested,
     * without waiting for the result.
     */
    fun resumeCamera() {
        if (CameraManager.isCurrentCamera(webviewId)) {
            CameraManager.findCamera(webviewId)?.apply {
                resumeCamera { result ->
                    if (result) {
                        // 相机重新就绪后通知页面最大变焦
                        pageCore.publishEvent(
                            "onCameraInitDone",
                            JSONObject().put("maxZoom", maxZoom).toString()
                        )
                    }
                }
            }
            restartPending = false
        }
    }

    fun openCamera(params: String?, callbackId: String?) {
        FLog.d(TAG, "openCamera params=$params")

        lastCallbackId = callbackId

        // A null params value returns with no reply, while lastCallbackId is already set.
        if (null == params) return

        // The context must implement FinAppContextProvider; a null appId returns silently.
        val appId = (context as FinAppContextProvider).appContext.appId ?: return
        val scopeManager =
            AppletScopeManager(context, appId)

        val request = ScopeRequest()
        request.addScope("scope.camera")

        // The four outcomes reply with insertCamera's own result, "fail unauthorized", "fail
        // unauthorized disableauthorized" or "fail auth deny", and all of them report the grant
        // result back to the scope manager.
        scopeManager.requestScope(request) { result ->
            if (result) {
                //第一种情况， 如果有scope字段, 就可以认定授权成功
                val activity = context as Activity
                checkPermissions(activity, arrayOf(Manifest.permission.CAMERA), {
                    //第二种情况，
                    // 如果activity有这个权限，第一个参数表示success, 再次确定有这个权限
                    scopeManager.authResultCallback("scope.camera", true)
                    insertCamera(params, callbackId)

                }, null, {
                    //第三种情况, 开发者第一种和第二种都有, 但是结果是没有这个权限, 走用户强制不允许流程
                    scopeManager.authResultCallback("scope.camera", false)
                    postCallbackResult(callbackId, "insertCamera:fail unauthorized")

                }, {
                    //第四种情况, 强制禁用，用户在系统设置里直接禁用了，不会弹框询问
                    scopeManager.authResultCallback("scope.camera", false)
                    postCallbackResult(callbackId, "insertCamera:fail unauthorized disableauthorized")
                })
            } else {
                scopeManager.authResultCallback("scope.camera", false)
                postCallbackResult(callbackId, "insertCamera:fail auth deny")
            }
        }
    }

    /**
     * Null params or an unknown "cname" gives no reply at all. The open-camera check covers any
     * camera, not only the one under webviewId.
     */
    fun updateCamera(params: String?, callbackId: String?) {
        FLog.d(TAG, "updateCamera params=$params")
        lastCallbackId = callbackId
        if (null != params) {
            if (!CameraManager.hasOpenCamera()) {
                postCallbackResult(callbackId, "updateCamera:fail - no working camera")
                return
            }

            val jsonObject = JSONObject(params)
            when (jsonObject.optString("cname")) {
                "frameSize" -> {
                    // Values other than small, medium or large fall back to medium; for example,
                    // "huge" becomes "medium".
                    val data = jsonObject.optString("frameSize", "medium")
                    val frameSize =
                        if (data == "small" || data == "medium" || data == "large") data else "medium"
                    if (frameSize.isNotEmpty()) {
                        CameraManager.cameraProxy.setFrameSize(frameSize)
                        postCallbackResult(callbackId, "updateCamera:ok")
                    }
                }
                "devicePosition" -> {
                    // Only toggles the facing, because no requested position is read from params.
                    CameraManager.cameraProxy.switchCamera()
                    postCallbackResult(callbackId, "updateCamera:ok")
                }
                "flash" -> {
                    // The value comes from the "data" key, and anything other than on, off, auto
                    // or torch becomes auto.
                    val data = jsonObject.optString("data", "auto")
                    val flash = if (data == "on" || data == "off" || data == "auto" || data == "torch") data else "auto"
                    val cameraParams = CameraManager.getCameraParams(webviewId)
                    cameraParams.flash = flash
                    // While hidden, the flash value is only stored. It is applied when the camera
                    // is shown again.
                    if (!CameraManager.isCameraHidden(webviewId)) {
                        CameraManager.cameraProxy.setFlashMode(flash)
                    }
                    postCallbackResult(callbackId, "updateCamera:ok")
                }
                "updateCamera" -> {
                    // A missing "hide" key reads as false, which shows the camera.
                    val hide = jsonObject.optBoolean("hide")
                    val pos = jsonObject.optJSONObject("position")

                    CameraManager.setCameraHidden(webviewId, hide)
                    setCameraHidden(hide)

                    // After 500 ms the flash is turned off while hidden, or set back to the stored
                    // flash value when shown.
                    postDelayed({
                        if (hide) CameraManager.cameraProxy.setFlashMode("off")
                        else CameraManager.cameraProxy.setFlashMode(CameraManager.getCameraParams(webviewId).flash)
                    }, 500)

                    if (null != pos) {
                        // The new position is applied on a later pass of the wrapper's queue.
                        // Missing keys make optDouble return NaN before doubleToPx and orZero run.
                        frameLayout.post {
                            val changed: Boolean
                            // When the layout params are not FrameLayout.LayoutParams, nothing is
                            // changed, but the request still replies ok.
                            val params = frameLayout.layoutParams as? FrameLayout.LayoutParams
                            if (params != null) {
                                val width = DisplayUtils.orZero(DisplayUtils.doubleToPx(pos.optDouble("width"), context))
                                val height = DisplayUtils.orZero(DisplayUtils.doubleToPx(pos.optDouble("height"), context))
                                val left = DisplayUtils.orZero(DisplayUtils.doubleToPx(pos.optDouble("left"), context))
                                val top = DisplayUtils.orZero(DisplayUtils.doubleToPx(pos.optDouble("top"), context))
                                // Layout and preview refresh run only if at least one of width,
                                // height, left or top differs.
                                changed =
                                    !(params.width == width
                                            && params.height == height
                                            && params.leftMargin == left
                                            && params.topMargin == top)
                                if (changed) {
                                    params.width = width
                                    params.height = height
                                    params.leftMargin = left
                                    params.topMargin = top
                                }
                            } else {
                                changed = false
                            }

                            if (changed) {
                                frameLayout.requestLayout()
                                CameraManager.cameraProxy.updatePreview()
                            }
                        }
                    }
                    // Replies ok at once, before the delayed flash and position changes take
                    // effect.
                    postCallbackResult(callbackId, "updateCamera:ok")
                }
            }
        }
    }

    private fun hasCameraPlugin(): Boolean {
        return ViewUtils.hasPlugin(this, CameraDevice::class.java)
    }

    /**
     * Only the texture view is hidden; the wrapper keeps its size and place.
     */
    private fun setCameraHidden(hide: Boolean) {
        camera1.visibility = if (hide) GONE else VISIBLE
    }

    /**
     * The JSON is built and sent inside a posted runnable, so the extra callback reads values such
     * as camera1.maxZoom at that later point. lastCallbackId is cleared right away, and only when
     * it matches, so a newer request's id survives.
     */
    private fun postCallbackResult(
        callbackId: String?, errMsg: String,
        callback: ((JSONObject) -> Unit)? = null
    ) {
        post {
            val json = JSONObject()
            json.put("errMsg", errMsg)
            callback?.invoke(json)
            pageCore.sendCallbackResult(callbackId, json.toString())
        }
        if (lastCallbackId == callbackId) {
            lastCallbackId = null
        }
    }

    companion object {
        private val TAG: String = "a"
    }
}
