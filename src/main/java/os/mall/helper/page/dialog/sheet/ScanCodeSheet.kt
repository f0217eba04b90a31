/*
 * Shows a full-screen sheet that reads a code from the camera or from a picked image and passes
 * the non-blank text to the caller's OnScanCodeEvent. initView picks its texts by ScanType and
 * wires the buttons. It then uses stored flags and the camera permission to choose between a
 * one-time prompt, a refusal notice, or starting the scanner through setSanCodeBarView. Camera
 * results come in through onScanQRCodeSuccess and album picks through onImageSelected from
 * LocalMediaSelectSheet; each path vibrates, dismisses the sheet, then reports the text or shows a
 * failure toast.
 */
package os.mall.helper.page.dialog.sheet

import android.Manifest
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import cn.bingoogolapple.qrcode.core.BarcodeType
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import os.basic.components.custom.CommonTipDialog
import os.basic.components.view.BaseActivity
import os.basic.components.view.BaseDialogFragmentSheet
import os.basic.tools.SCREEN_HEIGHT
import os.basic.tools.bean.LocalMediaData
import os.basic.tools.componentsext.hasPermission
import os.basic.tools.componentsext.requestCameraPermission
import os.basic.tools.componentsext.requestReadAlbum
import os.basic.tools.componentsext.requestReadAlbumPermissionList
import os.basic.tools.componentsext.safely
import os.basic.tools.componentsext.uriToBitmap
import os.basic.tools.componentsext.vibrate
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.thread.HandlerUtil
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.mall.helper.R
import os.mall.helper.databinding.ScanCodeSheetBinding

/**
 * A null onScanCodeEvent makes initView dismiss at once, so the sheet is only usable when the
 * opener supplies a listener.
 */
class ScanCodeSheet(private val onScanCodeEvent: OnScanCodeEvent? = null) :
    BaseDialogFragmentSheet(), LocalImageSelectorEvent, QRCodeView.Delegate {

    companion object {
        /**
         * Result key sent to the parent fragment with an empty bundle when the input button is
         * tapped; the parent must listen under this same key.
         */
        const val INPUT_CODE_EVENT = "INPUT_CODE_EVENT"
    }

    private val binding: ScanCodeSheetBinding by viewBinding(CreateMethod.BIND)
    /**
     * Read only inside initView to choose texts, so setScanType has to be called before the view
     * is set up; later changes do not update what is shown.
     */
    private var currentCanCode = ScanType.QR_CODE
    /**
     * Created on first album use and reused after that; it receives this sheet as its
     * LocalImageSelectorEvent, which is how onImageSelected gets called back.
     */
    private val localMediaSelectSheet by lazy { LocalMediaSelectSheet(this) }
    /**
     * Limits the denial toast after the one-time camera prompt to a single showing per sheet
     * instance.
     */
    private var isFirstTip = true
    override fun onImageSelectList(list: List<LocalMediaData>) {
        super<LocalImageSelectorEvent>.onImageSelectList(list)
    }

    /**
     * Adds the status bar height to the screen height so the full-screen sheet also reaches under
     * the status bar.
     */
    override fun getDialogHeight(): Int = SCREEN_HEIGHT() + BaseActivity.statusBarHeight

    override val isCloseMask: Boolean = true

    override val isFullScreen: Boolean = true

    override fun initView() {
        // The system rebuilds a shown dialog after a restart without what its opener handed in: the
        // rebuilt one closes, before it asks for the camera.
        if (onScanCodeEvent == null) return dismiss()
       val hasCameraPermission = hasPermission(Manifest.permission.CAMERA)

        // Each of these three texts has a QR and a bar variant; any type other than QR_CODE gets
        // the bar text.
        val tipHasAuthorizationDesc =  if(currentCanCode == ScanType.QR_CODE){
            toStringRes(R.string.scan_tip_qr_code)
        }else{
            toStringRes(R.string.scan_tip_bar_code)
        }
        val openAlbumDesc =  if(currentCanCode == ScanType.QR_CODE){
            toStringRes(R.string.open_album_permission_desc_qr)
        }else{
            toStringRes(R.string.open_album_permission_desc_bar)
        }

        val openCameraDesc =  if(currentCanCode == ScanType.QR_CODE){
            toStringRes(R.string.request_camera_tip_qr)
        }else{
            toStringRes(R.string.request_camera_tip_bar)
        }

        // Only BAR_CODE changes the title; otherwise the layout's own text stays.
        if(currentCanCode == ScanType.BAR_CODE){
            binding.leftTitle.text = toStringRes(R.string.scan_bar_code)
        }
        if (hasCameraPermission) {
            binding.tipBtn.visibility = View.GONE
        } else {
            binding.tipBtn.visibility = View.VISIBLE
        }
        // Retry path for a user who skipped the prompt; on a grant it hides itself and starts
        // scanning the same way the prompt does.
        binding.tipBtn.setOnClickListener {
            requestCameraPermission {
                if (it) {
                    binding.tipBtn.visibility = View.GONE
                    binding.permissionDesc.text = tipHasAuthorizationDesc
                    setSanCodeBarView()
                } else {
                    showGeneral(openCameraDesc)
                }
            }
        }
        localMediaSelectSheet.setSelectedType(1)
        binding.backBtn.setOnClickListener {
            dismiss()
        }
        binding.inputBtn.setOnClickListener {
            requireParentFragment().setFragmentResult(INPUT_CODE_EVENT, bundleOf())
        }
        binding.albumBtn.setOnClickListener {
            // Three cases: if the explanation has never been answered, show it, and either button
            // stores the flag so it appears only once; if it was answered but access is missing,
            // show a notice only; otherwise open the picker directly.
            val hasOperateAlbumPermission = DataStoreInstance.readBooleanData("IS_OPERATE_ALBUM_PERMISSION")
            val hasAlbumPermission = hasPermission(requestReadAlbumPermissionList())
            if(!hasOperateAlbumPermission){
                CommonTipDialog(requireContext()).apply {
                    setTitle(toStringRes(R.string.request_album_title))
                    setContentText(toStringRes(R.string.request_album_content))
                    setConfirmBtn(toStringRes(R.string.open_album_confirm)){
                        DataStoreInstance.saveSyncBooleanData("IS_OPERATE_ALBUM_PERMISSION",true)
                        requestReadAlbum(
                            {
                                showGeneral(toStringRes(R.string.open_album_permission_tip))
                            },{
                                localMediaSelectSheet.show(childFragmentManager,"LOCAL_SELECT_IMAGE_SHEET")
                            }
                        )
                    }
                    setCancelBtn(toStringRes(R.string.open_album_cancel)){
                        DataStoreInstance.saveSyncBooleanData("IS_OPERATE_ALBUM_PERMISSION",true)
                        showGeneral(toStringRes(R.string.open_album_permission_tip))
                    }
                    show()
                }
            }else if(! hasAlbumPermission){
                CommonTipDialog(requireContext()).apply {
                    setTitle(toStringRes(R.string.token_empty_tip))
                    setContentText(toStringRes(R.string.reject_album_dialog_tip))
                    setSingleBtn(toStringRes(R.string.i_know_dialog))
                    show()
                }
            }else{
                localMediaSelectSheet.show(childFragmentManager,"LOCAL_SELECT_IMAGE_SHEET")
            }
        }
        binding.zbarView.setDelegate(this)
        // The camera prompt is only shown the first time; afterwards a denied permission shows a notice
        HandlerUtil.postOnMain {
            val isAppearTip =
                DataStoreInstance.readBooleanData("IS_OPERATE_CAMERA_PERMISSION")
            // Starts with the album hint; the scanning hint replaces it only once the camera is
            // running.
            binding.permissionDesc.text = openAlbumDesc
            if(! isAppearTip){
                CommonTipDialog(requireContext()).apply {
                    setTitle(toStringRes(R.string.open_camera_permission))
                    setContentText(openCameraDesc)
                    setConfirmBtn(toStringRes(R.string.open_album_confirm)){
                        DataStoreInstance.saveSyncBooleanData("IS_OPERATE_CAMERA_PERMISSION",true)
                        requestCameraPermission {
                            // A grant here hides the retry button and starts scanning; a denial
                            // leaves the sheet open with the retry button still visible.
                            if(it){
                                binding.tipBtn.visibility = View.GONE
                                binding.permissionDesc.text = tipHasAuthorizationDesc
                                setSanCodeBarView()
                            } else if(isFirstTip){
                                isFirstTip = false
                                showGeneral(openCameraDesc)
                            }
                        }
                    }
                    setCancelBtn(toStringRes(R.string.open_album_cancel)){
                        DataStoreInstance.saveSyncBooleanData("IS_OPERATE_CAMERA_PERMISSION",true)
                        showGeneral(openCameraDesc)
                        // Declining the camera prompt closes the scanner entirely rather than
                        // leaving an empty preview.
                        this@ScanCodeSheet.dismiss()
                    }
                    show()
                }
            }else if(! hasCameraPermission){
                CommonTipDialog(requireContext()).apply {
                    setTitle(toStringRes(R.string.token_empty_tip))
                    setContentText(toStringRes(R.string.reject_camera_dialog_tip))
                    // After a past refusal, acknowledging the notice closes the sheet.
                    setSingleBtn(toStringRes(R.string.i_know_dialog)){
                        this@ScanCodeSheet.dismiss()
                    }
                    show()
                }
            }else{
                binding.permissionDesc.text = tipHasAuthorizationDesc
                setSanCodeBarView()
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.scan_code_sheet
    }

    /**
     * Camera start comes first, then decoding is set to every barcode type with no hints, then
     * spotting begins; this means currentCanCode affects only the texts, not what gets decoded.
     */
    private fun setSanCodeBarView() {
        binding.zbarView.startCamera()
        binding.zbarView.setType(BarcodeType.ALL, null)
        binding.zbarView.startSpotAndShowRect()
    }

    /**
     * If imageData or its bitmap is null, nothing further happens and the sheet stays open;
     * otherwise the image is decoded synchronously on the calling thread.
     */
    override fun onImageSelected(imageData: LocalMediaData?) {
        binding.zbarView.showScanRect()
        imageData?.run {
            val bitmap = requireContext().uriToBitmap(contentUri)
            bitmap?.let {
                val scanResultData = safely(QRCodeDecoder.syncDecodeQRCode(it))
                requireContext().vibrate()
                // Dismissing before reporting stops the camera and closes the sheet before the
                // caller reacts to the result; for example, a decoded "ABC123" is delivered after
                // the sheet is already gone, while blank text shows the failure toast instead.
                dismiss()
                if (scanResultData.isNotBlank()) {
                    onScanCodeEvent?.onScanCodeSuccess(scanResultData)
                } else {
                    showGeneral(toStringRes(R.string.scan_fail))
                }
            }
        }
    }

    interface OnScanCodeEvent {
        fun onScanCodeSuccess(data: String)
    }

    private fun expandBottomSheet(bottomSheetBehavior: BottomSheetBehavior<FrameLayout>) {
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Must be called before the sheet is shown, since initView reads the value only once.
     */
    fun setScanType(type: ScanType) {
        currentCanCode = type
    }

    /**
     * Same ending as the album path: safely's text is reported if it is non-blank, otherwise the
     * scan_fail toast appears, and the sheet has closed in both cases.
     */
    override fun onScanQRCodeSuccess(result: String?) {
        val scanResultData = safely(result)
       requireContext().vibrate()
        dismiss()
        if (scanResultData.isNotBlank()) {
            onScanCodeEvent?.onScanCodeSuccess(scanResultData)
        } else {
            showGeneral(toStringRes(R.string.scan_fail))
        }
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {

    }

    override fun onScanQRCodeOpenCameraError() {

    }

    /**
     * Stops the camera after the dialog is dismissed, so closing from a button or a successful
     * scan releases it.
     */
    override fun dismiss() {
        super.dismiss()
        binding.zbarView.stopCamera()
    }

    /**
     * Stops the camera when the sheet is closed with the back key or by tapping the mask.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        binding.zbarView.stopCamera()
    }
}
