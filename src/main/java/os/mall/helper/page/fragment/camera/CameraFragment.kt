/*
 * Runs a CameraX screen that previews, saves photos and, when the isRecord navigation argument is
 * true, records SD video on long press. initView first checks a stored flag and storage permission
 * on devices below Android Q, then initCameraFragment wires the controls, binds preview, image
 * capture and video capture to the view lifecycle and shows the newest saved photo as a round
 * thumbnail. Recording events arrive on the main thread, are kept in recordingState and drive the
 * long-press guard and the status text through updateUI. A list picked in the local media sheet is
 * returned as a fragment result under SELECTED_LIST_FRG_KEY before navigating up.
 */
package os.mall.helper.page.fragment.camera

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCapture.OutputFileOptions
import androidx.camera.core.ImageCapture.OutputFileResults
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.extensions.ExtensionMode
import androidx.camera.extensions.ExtensionsManager
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import coil.request.Disposable
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import os.basic.components.camerax.LuminosityAnalyzer
import os.basic.components.custom.CircleProgressButtonView
import os.basic.components.custom.CommonTipDialog
import os.basic.components.view.BaseFragment
import os.basic.tools.e
import os.basic.tools.toDrawableRes
import os.basic.tools.toStringRes
import os.basic.tools.bean.LocalMediaData
import os.basic.tools.componentsext.requestPermission
import os.basic.tools.componentsext.checkStoragePermission
import os.basic.tools.componentsext.gsonWithUri
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.toast.showGeneral
import os.mall.helper.R
import os.mall.helper.databinding.FragmentCameraBinding
import os.mall.helper.page.dialog.sheet.LocalImageSelectorEvent
import os.mall.helper.page.dialog.sheet.LocalMediaSelectSheet
import os.mall.helper.page.viewmodel.CameraViewModel

class CameraFragment : BaseFragment<FragmentCameraBinding, CameraViewModel>(R.layout.fragment_camera),
    LocalImageSelectorEvent {
    override val viewBinding: FragmentCameraBinding by viewBinding(CreateMethod.BIND)
    override val viewModel: CameraViewModel by viewModels()
    private val localMediaSelectSheet by lazy { LocalMediaSelectSheet(this@CameraFragment) }
    private val navArgs: CameraFragmentArgs by navArgs()

    /**
     * Single background thread on which the luminosity analyzer receives frames; onDestroyView
     * shuts it down.
     */
    private var cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Currently chosen camera; toggleCamera flips it between back and front, and binding, photo
     * mirroring and the extension log all read it.
     */
    private var lensFacing: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * Lazy because requireContext only works once the fragment is attached; the provider listener,
     * the recorder and the extension check all run on this main-thread executor.
     */
    private val mainExecutors by lazy { ContextCompat.getMainExecutor(requireContext()) }


    /**
     * Assigned inside the camera provider listener in bindCameraUseCases, so it must not be read
     * before that listener has run once.
     */
    private lateinit var videoCapture: VideoCapture<Recorder>
    /**
     * Non-null from startRecording until onRecordFinishedListener stops the recording and clears
     * it.
     */
    private var activeRecording: Recording? = null
    private var displayId: Int = -1
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    private var imageAnalyzer: ImageAnalysis? = null
    /**
     * Read only when a recording starts, so changing the switch mid-recording affects the next
     * recording; resetUIState turns it off.
     */
    private var audioEnabled: Boolean = false //是否开启声音
    /**
     * Last recording event other than Status; it stays uninitialized until the first recording,
     * which the long-press guard treats the same as a finished recording.
     */
    private lateinit var recordingState: VideoRecordEvent
    /**
     * Null until ProcessCameraProvider.getInstance completes; checkForHdrExtensionAvailability
     * does nothing while it is null.
     */
    private var cameraProvider: ProcessCameraProvider? = null

    /**
     * Decides whether to open the camera: below Android Q a first visit (flag unset) shows an
     * explanatory dialog whose either button stores the flag so it appears only once, and
     * confirming requests WRITE_EXTERNAL_STORAGE and opens the camera only if granted. A later
     * visit without the permission shows a dialog whose only button leaves. On Q and above neither
     * check runs.
     */
    override fun initView() {
        //检查当前存储权限状态以及读取本地当前标志位
        val readBooleanData:Boolean = DataStoreInstance.readBooleanData("IS_OPERATE_STORAGE_PERMISSION")
        val hasStoragePermission = checkStoragePermission()
        //如果当前第一次进入，在Android P以下的话，要求用户申请获得权限是弹窗框
        if (!readBooleanData && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            CommonTipDialog(requireContext()).apply {
                setTitle(R.string.request_storage_title.toStringRes())
                setContentText(R.string.request_storage_content.toStringRes())
                setConfirmBtn(R.string.open_album_confirm.toStringRes()) {
                    //保存标志位
                    DataStoreInstance.saveSyncBooleanData("IS_OPERATE_STORAGE_PERMISSION", true)
                    requestPermission(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)) { granted ->
                        if (!granted) {
                            findNavController().navigateUp()
                            return@requestPermission
                        }
                        initCameraFragment()
                    }
                }
                setCancelBtn(R.string.open_album_cancel.toStringRes()) {
                    //保存标志位
                    DataStoreInstance.saveSyncBooleanData("IS_OPERATE_STORAGE_PERMISSION", true)
                    //退回到上个页面
                    findNavController().navigateUp()
                }
            }.show()
            // Returning here defers the camera setup to the permission callback, or skips it when
            // the user cancels.
            return
        }
        //如果是在Android Q以下并且用户拒绝了前面设置的权限
        if (!hasStoragePermission && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            CommonTipDialog(requireContext()).apply {
                setTitle(R.string.token_empty_tip.toStringRes())
                setContentText(R.string.reject_storage_dialog_tip.toStringRes())
                setSingleBtn(R.string.i_know_dialog.toStringRes()) {
                    findNavController().navigateUp()
                }
            }.show()
            return
        }
        //进行相关初始化设置
        initCameraFragment()
    }

    /**
     * Order matters: the controls are wired first, binding starts asynchronously, and the
     * thumbnail waits for a post on the preview so the view has a display attached.
     */
    private fun initCameraFragment() {
        initializeUI()
        bindCameraUseCases()
        val previewView = viewBinding.previewView
        previewView.post {
            displayId = previewView.display.displayId
            // Dispatchers.Main keeps getMedia's MediaStore query and the thumbnail update on the
            // main thread.
            lifecycleScope.launch(Dispatchers.Main) {
                setLastPictureThumbnail()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initializeUI() {
        // The status text stays hidden until startRecording shows it.
        viewBinding.captureStatus.visibility = View.GONE
        // The button is told whether long press records, matching the listener attached below only
        // when isRecord is true.
        viewBinding.btnRecord.setIsLongClick(navArgs.isRecord)
        viewBinding.btnSwitchCamera.setOnClickListener { toggleCamera() }
        //打开相册图片查看
        viewBinding.btnPhotoView.setOnClickListener {
            localMediaSelectSheet.setSelectedType(3)
            localMediaSelectSheet.show(childFragmentManager, "LOCAL_SELECT_IMAGE_SHEET")
        }
        viewBinding.audioSelection.isChecked = audioEnabled
        // The checkbox state is copied on click rather than observed, so audioEnabled follows the
        // last click.
        viewBinding.audioSelection.setOnClickListener {
            audioEnabled = viewBinding.audioSelection.isChecked
        }
        if (navArgs.isRecord) {
            viewBinding.btnRecord.setOnLongClickListener(object : CircleProgressButtonView.SettingOnLongClickListener {
                override fun onLongClick() {
                    //只有尚未录制或上一次录制已结束时才开始新的录制
                    if (this@CameraFragment::recordingState.isInitialized
                        && recordingState !is VideoRecordEvent.Finalize
                    ) {
                        return
                    }
                    startRecording()
                }
                // Release stops the recording only if a handle exists and the last event is not
                // Finalize; nulling the handle makes a repeat release do nothing, while the later
                // Finalize event updates recordingState and re-enables long press.
                override fun onRecordFinishedListener() {
                    if (activeRecording != null) {
                        val state = recordingState
                        if (state !is VideoRecordEvent.Finalize) {
                            activeRecording!!.stop()
                            activeRecording = null
                        }
                    }
                }
                override fun onNoMinRecord(currentTime: Int) {}
            })
        }
        // A single click always takes a photo, whether or not recording is enabled.
        viewBinding.btnRecord.setOnSingleClickListener(object : CircleProgressButtonView.OnSingleClickListener {
            override fun onClick() {
                takePicture()
            }
        })
        viewBinding.ivTorch.setOnClickListener { changeFlashMode() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Camera use cases are bound to viewLifecycleOwner, so CameraX releases them with the
        // view; only the analyzer thread is stopped here.
        cameraExecutor.shutdown()
    }

    /**
     * Loads the image with Coil, cropped to a circle, and on the first failure starts one more
     * load without a listener, so a broken URI is tried at most twice. Callers treat a null result
     * as failure and fall back to another path.
     */
    private fun setGalleryThumbnail(savedUri: Uri): Disposable? = viewBinding.btnPhotoView.load(savedUri) {
        placeholder(os.basic.components.R.drawable.ic_no_picture)
        transformations(CircleCropTransformation())
        listener(object : ImageRequest.Listener {
            override fun onError(request: ImageRequest, result: ErrorResult) {
                super.onError(request, result)
                //图片加载失败时重新加载一次
                viewBinding.btnPhotoView.load(savedUri) {
                    placeholder(os.basic.components.R.drawable.ic_no_picture)
                    transformations(CircleCropTransformation())
                }
            }
        })
    }

    /**
     * Posted to the button so it runs after layout; adds 4dp padding, then shows the newest photo
     * from getMedia or the no-picture placeholder when none is found.
     */
    private fun setLastPictureThumbnail() = viewBinding.btnPhotoView.post {
        viewBinding.btnPhotoView.let { view ->
            val padding = resources.getDimension(os.basic.tools.R.dimen.dp_4).toInt()
            view.setPadding(padding, padding, padding, padding)
            val mediaList = getMedia()
            val uri = mediaList.firstOrNull()?.uri
            if (uri == null || setGalleryThumbnail(uri) == null) {
                viewBinding.btnPhotoView.setImageResource(os.basic.components.R.drawable.ic_no_picture)
            }
        }
    }

    /**
     * Where photos are saved: from Android Q a MediaStore relative path, below it the absolute
     * folder of the same name under external storage.
     */
    private fun getOutputDirectory(): String {
        // Example with an app name of Shop: on Q and above the result is Pictures/Shop/ with a
        // trailing separator; below Q it is the absolute Pictures/Shop folder on external storage,
        // without one.
        val folder = Environment.DIRECTORY_PICTURES + File.separator + R.string.app_name.toStringRes()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) folder + File.separator
        else File(Environment.getExternalStorageDirectory(), folder).absolutePath
    }

    /** The photos saved in the output directory, the newest first. */
    private fun getMedia(): List<Media> {
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Photos are filtered by a LIKE prefix on the folder: on Q and above RELATIVE_PATH LIKE
        // 'Pictures/Shop/%', below Q the DATA column LIKE '<absolute folder>/%'. The separator
        // appended below Q keeps a sibling folder such as Shop2 from matching.
        val (column, folder) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.MediaColumns.RELATIVE_PATH to getOutputDirectory()
        } else {
            @Suppress("DEPRECATION")
            MediaStore.MediaColumns.DATA to getOutputDirectory() + File.separator
        }
        val media = mutableListOf<Media>()
        // Only _ID is read and each row becomes a content URI; DATE_ADDED DESC puts the newest
        // first, which setLastPictureThumbnail relies on through firstOrNull, and a null cursor
        // gives an empty list.
        requireContext().contentResolver.query(
            collection, arrayOf(MediaStore.MediaColumns._ID), "$column LIKE ?", arrayOf("$folder%"),
            "${MediaStore.MediaColumns.DATE_ADDED} DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) media += Media(ContentUris.withAppendedId(collection, cursor.getLong(0)))
        }
        return media
    }

    /**
     * Holds one content URI of a saved photo.
     */
    class Media(val uri: Uri)

    /**
     * Runs when ProcessCameraProvider is ready, on the main executor, and rebuilds every use case
     * each time, so toggleCamera simply calls it again; a fresh ImageCapture also means the flash
     * mode starts at FLASH_MODE_AUTO after each rebind.
     */
    @SuppressLint("RestrictedApi", "UnsafeOptInUsageError")
    private fun bindCameraUseCases() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            // CameraProvider
            cameraProvider = cameraProviderFuture.get()
            // System display metrics give the full screen size, not the preview view's, for
            // choosing the 4:3 or 16:9 target.
            val displayMetrics = Resources.getSystem().displayMetrics
            val screenAspectRatio = aspectRatio(displayMetrics.widthPixels, displayMetrics.heightPixels)
            val rotation = viewBinding.previewView.display.rotation
            // Asks for SD; if the camera lacks it, the fallback takes the nearest lower quality,
            // else a higher one.
            val qualitySelector = QualitySelector.fromOrderedList(
                listOf(Quality.SD),
                FallbackStrategy.lowerQualityOrHigherThan(Quality.SD)
            )
            val recorder = Recorder.Builder().setExecutor(mainExecutors).setQualitySelector(qualitySelector).build()
            // Must come after cameraProvider is assigned above, since the check returns early
            // while it is null.
            checkForHdrExtensionAvailability()
            videoCapture = VideoCapture.withOutput(recorder)

            val imageCaptureBuilder = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setFlashMode(ImageCapture.FLASH_MODE_AUTO)
                .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                .build()
            imageCapture = imageCaptureBuilder
            imageAnalyzer = ImageAnalysis.Builder().setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(rotation).setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
                .also {
                    setLuminosityAnalyzer(it)
                }
            preview = Preview.Builder().setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(rotation).build()
                .apply {
                setSurfaceProvider(viewBinding.previewView.surfaceProvider)
            }
            try {
                // Unbinding everything first lets the new set, possibly for the other lens,
                // replace the old one; a failing bind, for example an unsupported combination, is
                // reported through resetUIState.
                cameraProvider?.unbindAll()
                cameraProvider?.bindToLifecycle(viewLifecycleOwner, lensFacing, videoCapture, imageCaptureBuilder, preview!!)
            } catch (e: Exception) {
                resetUIState("bindToLifecycle failed: $e")
            }
        }, mainExecutors)
    }

    private fun setLuminosityAnalyzer(imageAnalysis: ImageAnalysis) {
        // Frames go to the analyzer on cameraExecutor, and STRATEGY_KEEP_ONLY_LATEST drops frames
        // that arrive while it is still busy.
        val luma = LuminosityAnalyzer()
        imageAnalysis.setAnalyzer(cameraExecutor, luma)
    }

    /**
     * Starts a recording into the MediaStore video collection named by the FILENAME timestamp
     * pattern plus .mp4, so names differ per millisecond. Audio is added only if audioEnabled is
     * set at this moment. Events arrive on the main thread; Status events are not stored, so
     * recordingState holds the last non-Status event, and every event is passed to updateUI.
     */
    @SuppressLint("MissingPermission")
    private fun startRecording() {
        val fileDateFormat = SimpleDateFormat(FILENAME, Locale.CHINA)
        val fileName = fileDateFormat.format(System.currentTimeMillis()) + VIDEO_EXTENSION
        val contentValues = ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, fileName) }
        // 创建输出选项
        fun createOutputMediaStoreOptions(): MediaStoreOutputOptions {
            return MediaStoreOutputOptions.Builder(
                requireContext().contentResolver,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            ).setContentValues(contentValues)
                .build()
        }
        val mediaStoreOutput = createOutputMediaStoreOptions()
        viewBinding.captureStatus.visibility = View.VISIBLE
        activeRecording = videoCapture.output
            .prepareRecording(requireContext(), mediaStoreOutput)
            .apply { if (audioEnabled) withAudioEnabled() }
            .start(ContextCompat.getMainExecutor(requireContext())) { event ->
                if (event !is VideoRecordEvent.Status) {
                    recordingState =
                        event
                }
                updateUI(event)
            }
    }

    private fun takePicture() {
        // Throws if no ImageCapture has been built yet, for example when tapped before the
        // provider listener has run.
        val imageCapture =
            imageCapture ?: throw IllegalStateException(R.string.camera_open_fail_tip.toStringRes())
        val metadata = ImageCapture.Metadata().apply {
            // Mirror image when using the front camera
            isReversedHorizontal = lensFacing == CameraSelector.DEFAULT_FRONT_CAMERA
        }
        // 创建输出选项对象，其中包含有关如何返回图片的信息
        val fileDateFormat = SimpleDateFormat(FILENAME, Locale.CHINA)
        val photoFileName = fileDateFormat.format(System.currentTimeMillis())
        // On Q and above the photo is inserted through MediaStore into the primary external volume
        // under getOutputDirectory's relative path; below Q it is written as a .jpg file in the
        // absolute folder, which mkdirs creates if missing.
        val builder: OutputFileOptions.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, photoFileName)
                put(MediaStore.MediaColumns.MIME_TYPE, PHOTO_TYPE)
                put(MediaStore.MediaColumns.RELATIVE_PATH, getOutputDirectory())
            }
            val contentResolver = requireContext().contentResolver
            val contentUri = MediaStore.Images.Media.getContentUri("external_primary")
            OutputFileOptions.Builder(contentResolver, contentUri, contentValues)
        } else {
            val photoFile = File(getOutputDirectory())
            photoFile.mkdirs()
            val file = File(getOutputDirectory(), photoFileName + PHOTO_TYPE_LOW_VERSION)
            OutputFileOptions.Builder(file)
        }
        val outputOptions = builder.setMetadata(metadata).build()
        //为存储图片做准备，调用takePicture，传进输出选项和回调函数
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    val tipContent = "图像捕获失败: ${exc.message}"
                    showGeneral(tipContent)
                    tipContent.e()
                    exc.printStackTrace()
                }

                override fun onImageSaved(output: OutputFileResults) {
                    val savedUri = output.savedUri
                    // Below Q the file is outside MediaStore until scanned, and getMedia reads
                    // MediaStore, so the scan is what lets the photo be found there later.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        savedUri?.path?.let { MediaScannerConnection.scanFile(requireContext(), arrayOf(it), arrayOf(PHOTO_TYPE), null) }
                    }
                    // A missing saved URI or a failed thumbnail load falls back to querying the
                    // newest photo.
                    if (savedUri == null || setGalleryThumbnail(savedUri) == null) {
                        setLastPictureThumbnail()
                    }
                }
            })
        // Shutter flash: 100 ms after the capture call the root is covered white, then cleared 50
        // ms later.
        viewBinding.root.postDelayed({
            viewBinding.root.foreground = ColorDrawable(Color.WHITE)
            viewBinding.root.postDelayed({ viewBinding.root.foreground = null }, ANIMATION_FAST_MILLIS)
        }, ANIMATION_SLOW_MILLIS)
    }

    /** 点击切换前置和后置摄像头按钮 */
    private fun toggleCamera() {
        // Rebinding is needed because the selector is only read when use cases are bound.
        lensFacing =
            if (lensFacing == CameraSelector.DEFAULT_BACK_CAMERA) {
                CameraSelector.DEFAULT_FRONT_CAMERA
            } else {
                CameraSelector.DEFAULT_BACK_CAMERA
            }
        bindCameraUseCases()
    }

    private fun changeFlashMode() {
        // Cycles AUTO to ON to OFF and back, updating the icon each time; when imageCapture is
        // null the else branch leaves everything unchanged.
        when (imageCapture?.flashMode) {
            //自动闪光灯
            ImageCapture.FLASH_MODE_AUTO -> {
                imageCapture?.flashMode = ImageCapture.FLASH_MODE_ON
                viewBinding.ivTorch.setImageDrawable(os.basic.components.R.drawable.icon_flash_always_on.toDrawableRes())
            }
            //闪光灯总是打开
            ImageCapture.FLASH_MODE_ON -> {
                imageCapture?.flashMode = ImageCapture.FLASH_MODE_OFF
                viewBinding.ivTorch.setImageDrawable(os.basic.components.R.drawable.icon_flash_always_off.toDrawableRes())
            }
            //闪光灯总是关闭
            ImageCapture.FLASH_MODE_OFF -> {
                imageCapture?.flashMode = ImageCapture.FLASH_MODE_AUTO
                viewBinding.ivTorch.setImageDrawable(os.basic.components.R.drawable.icon_flash_auto.toDrawableRes())
            }
            else -> Unit
        }
    }

    /**
     * Start and Finalize first update the switch button through showUI; Status, Pause and Resume
     * go straight to the stats; any other event type returns without touching the text. The stats
     * text then replaces what showUI wrote.
     */
    private fun updateUI(event: VideoRecordEvent) {
        val state = if (event is VideoRecordEvent.Status) recordingState.name else event.name
        "event.getName(): ${event.name}".e("updateUI")
        when (event) {
            //获取状态事件
            is VideoRecordEvent.Status -> {
                // placeholder: we update the UI with new status after this when() block,
                // nothing needs to do here.
            }
            //当视屏开始录制，通知用户
            is VideoRecordEvent.Start -> {
                showUI(UiState.RECORDING, event.name)
            }
            //当视屏录制完成
            is VideoRecordEvent.Finalize -> {
                showUI(UiState.FINALIZED, event.name)
            }
            //暂停或恢复时只更新下方的录制状态文字
            is VideoRecordEvent.Pause -> {}
            is VideoRecordEvent.Resume -> {}
            else -> return
        }
        // Worked example: recordedDurationNanos 125,000,000,000 gives 125 s and 02:05; at Finalize
        // with 12,345,678 bytes the size is 12 after two integer divisions by 1000, so the text is
        // 02:05 12MB.
        val stats = event.recordingStats
        val size = stats.numBytesRecorded / 1000 / 1000
        val time = TimeUnit.NANOSECONDS
            .toSeconds(stats.recordedDurationNanos)
        val text = time.toInt().toMinuteSecondFormat()
        val captureStatus = if (event is VideoRecordEvent.Finalize) "${time.toInt().toMinuteSecondFormat()} ${size}MB" else text
        viewBinding.captureStatus.text = captureStatus
    }

    private fun showUI(state: UiState, status: String = "") {
        // IDLE shows the camera switch, RECORDING hides it while keeping its space, FINALIZED
        // leaves it as it is; the status text is set in every case.
        when (state) {
            UiState.IDLE -> {
                viewBinding.btnSwitchCamera.visibility = View.VISIBLE
            }
            UiState.RECORDING -> {
                viewBinding.btnSwitchCamera.visibility = View.INVISIBLE
            }
            UiState.FINALIZED -> { }
        }
        viewBinding.captureStatus.text = status
    }

    private fun resetUIState(reason: String) {
        // Shows the reason as status text and turns audio off, keeping the checkbox in step.
        showUI(UiState.IDLE, reason)
        audioEnabled = false
        viewBinding.audioSelection.isChecked = audioEnabled
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun checkForHdrExtensionAvailability() {
        val context = requireContext()
        cameraProvider?.let { cameraProvider ->
            val cameraProviderFuture = ExtensionsManager.getInstanceAsync(context, cameraProvider)
            cameraProviderFuture.addListener({
                val extensionsManager = cameraProviderFuture.get() ?: return@addListener
                "自动人像、低光、自动调整 ${extensionsManager.isExtensionAvailable(lensFacing, ExtensionMode.AUTO)}"
                    .e("当前设备扩展支持-------->")
                "HDR ${extensionsManager.isExtensionAvailable(lensFacing, ExtensionMode.HDR)}"
                    .e("当前设备扩展支持-------->")
                "美颜 ${extensionsManager.isExtensionAvailable(lensFacing, ExtensionMode.FACE_RETOUCH)}"
                    .e("当前设备扩展支持-------->")
                "散焦 ${extensionsManager.isExtensionAvailable(lensFacing, ExtensionMode.BOKEH)}".e()
                "夜间模式 ${extensionsManager.isExtensionAvailable(lensFacing, ExtensionMode.NIGHT)}"
                    .e("当前设备扩展支持-------->")
                "正常模式 ${extensionsManager.isExtensionAvailable(lensFacing, ExtensionMode.NONE)}"
                    .e("当前设备扩展支持-------->")
            }, mainExecutors)
        }
    }

    private fun aspectRatio(width: Int, height: Int): Int {
        // Compares the screen's long-to-short ratio with 4:3 and 16:9 and picks the closer, ties
        // going to 4:3. Example: 1080x2400 gives 2.22, which is 0.44 from 16:9 and 0.89 from 4:3,
        // so RATIO_16_9; 1200x1600 gives exactly 1.33, so RATIO_4_3.
        val previewRatio = max(width, height).toDouble() / min(width, height)
        if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }

    /**
     * Called with the local media sheet's selection: the list, converted by gsonWithUri, is set as
     * a fragment result whose request key and bundle key are both SELECTED_LIST_FRG_KEY, then the
     * screen pops so the previous destination receives it.
     */
    override fun onImageSelectList(imageDataList: List<LocalMediaData>) {
        val bundle = bundleOf(
            SELECTED_LIST_FRG_KEY to imageDataList.gsonWithUri()
        )
        setFragmentResult(SELECTED_LIST_FRG_KEY, bundle)
        findNavController().navigateUp()
    }

    /** 将秒数格式化为 mm:ss */
    fun Int.toMinuteSecondFormat(): String {
        // Example: 125 gives 02:05; minutes are not capped, so 6000 gives 100:00.
        val minute = this / 60
        val second = this % 60
        return String.format("%02d:%02d", minute, second)
    }

    enum class UiState { IDLE, RECORDING, FINALIZED }

    companion object {
        const val DEFAULT_ASPECT_RATIO = 1
        /**
         * Timestamp pattern shared by photo and video file names.
         */
        private const val FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val PHOTO_TYPE = "image/jpeg"
        private const val PHOTO_TYPE_LOW_VERSION = ".jpg"
        private const val VIDEO_EXTENSION = ".mp4"

        /**
         * Reference ratios compared in aspectRatio.
         */
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
        private const val CHECK_EXTENSION_TAG = "当前设备扩展支持-------->"
        const val SELECTED_LIST_FRG_KEY = "SELECTED_LIST_FRG_KEY"

        const val ANIMATION_FAST_MILLIS = 50L
        const val ANIMATION_SLOW_MILLIS = 100L
    }
}


// 获取名字的扩展
val VideoRecordEvent.name: String
    get() = when (this) {
        is VideoRecordEvent.Status -> "Status"
        is VideoRecordEvent.Start -> "Started"
        is VideoRecordEvent.Finalize -> "Finalized"
        is VideoRecordEvent.Pause -> "Paused"
        is VideoRecordEvent.Resume -> "Resumed"
        else -> "Error(Unknown)"
    }
