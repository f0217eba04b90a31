/*
 * Gathers images from three sources (camera, material library and a local album sheet) into one
 * list, uploads that list on submit, and forwards the resulting ids to a mini program. initView
 * wires the buttons. The album path reads its limits from the activity-scoped
 * ImageSelectViewModel, then configures and shows the sheet. The sheet callbacks replace the list,
 * while fragment results from the camera and the library append to it. requestApiObserve waits for
 * the upload success flag, then stores the id JSON and sends it on.
 */
package os.mall.helper.page.fragment.image

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import os.basic.components.custom.CommonTipDialog
import os.basic.components.view.BaseFragment
import os.basic.tools.bean.LocalMediaData
import os.basic.tools.componentsext.fromJsonWithUri
import os.basic.tools.componentsext.hasPermission
import os.basic.tools.componentsext.requestReadAlbum
import os.basic.tools.componentsext.requestReadAlbumPermissionList
import os.basic.tools.componentsext.safely
import os.basic.tools.componentsext.sendMsgToMini
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.e
import os.basic.tools.toJson
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.mall.helper.R
import os.mall.helper.databinding.FragmentImageSelectBinding
import os.mall.helper.finclip.event.MiniEvent
import os.mall.helper.page.dialog.sheet.LocalImageSelectorEvent
import os.mall.helper.page.dialog.sheet.LocalMediaSelectSheet
import os.mall.helper.page.fragment.HomeFragment
import os.mall.helper.page.fragment.camera.CameraFragment
import os.mall.helper.page.fragment.image.vm.ImageSelectVm
import os.mall.helper.page.fragment.product.MaterialLibFragment
import os.mall.helper.page.viewmodel.ImageSelectViewModel

/**
 * 图片选择的框架
 */
class ImageSelectFragment : BaseFragment<FragmentImageSelectBinding, ImageSelectVm>(R.layout.fragment_image_select),
    LocalImageSelectorEvent {

    /**
     * 本地选择图片的弹窗
     */
    private val localMediaSelectSheet by lazy {
        // Built once, on first access, and shared by the permission-granted path and the normal
        // album path, so its type and max are set again before every show.
        LocalMediaSelectSheet(this)
    }
    /**
     * Activity-scoped, so the max size and image type read here are whatever another screen
     * sharing this activity last set.
     */
    private val activityVm by activityViewModels<ImageSelectViewModel>()
    /**
     * 用于存储网络上传的List
     */
    private val imageDataList: MutableList<LocalMediaData> = mutableListOf()

    override val viewBinding: FragmentImageSelectBinding by viewBinding(CreateMethod.BIND)

    /**
     * Fragment-scoped view model that performs the upload and holds imageIdList and the success
     * flow observed below.
     */
    override val viewModel: ImageSelectVm by viewModels()

    override fun initView() {
        viewBinding.tackPicture.setOnClickListener {
            val directions = ImageSelectFragmentDirections.actionImageSelectFragmentToCameraFrg(true)
            findNavController().navigate(directions)
        }
        viewBinding.shopLib.setOnClickListener {
            val directions = ImageSelectFragmentDirections.actionImageSelectFragmentToMaterialLibFrg(-1)
            findNavController().navigate(directions)
        }
        viewBinding.localImg.setOnClickListener {
            // Logs both limits on every album tap, before the permission check.
            e(activityVm.getMaxSize(),"执行了图片")
            e(activityVm.getImageType(),"执行了图片")
            // Without album permission, a tip dialog is shown instead, and the sheet opens only
            // from the grant callback inside its confirm button.
            if (!hasPermission(requestReadAlbumPermissionList())) {
                val context = requireContext()
                val commonTipDialog = CommonTipDialog(context)
                commonTipDialog.setTitle(toStringRes(R.string.open_album_permission))
                commonTipDialog.setContentText(toStringRes(R.string.open_album_permission_tip))
                commonTipDialog.setConfirmBtn(toStringRes(R.string.open_album_confirm)) {
                    commonTipDialog.dismiss()
                    requestReadAlbum {
                        // After permission is granted, the same limits and selection type apply as
                        // on the normal path.
                        if (activityVm.getMaxSize() <= 0 && activityVm.getImageType() != 3) {
                            showGeneral(toStringRes(R.string.image_over_tip))
                            return@requestReadAlbum
                        }
                        if (activityVm.getMaxSize() > 1) {
                            localMediaSelectSheet.setSelectedType(2)
                        } else {
                            localMediaSelectSheet.setSelectedType(1)
                        }
                        localMediaSelectSheet.setSelectedMax(activityVm.getMaxSize())
                        localMediaSelectSheet.show(childFragmentManager, "LOCAL_SELECT_IMAGE_SHEET")
                    }
                }
                commonTipDialog.setCancelBtn(toStringRes(R.string.open_album_cancel)) {
                    // Cancelling repeats the permission tip as a toast, and the sheet is not
                    // opened.
                    showGeneral(toStringRes(R.string.open_album_permission_tip))
                    commonTipDialog.dismiss()
                }
                commonTipDialog.show()
                // Returning here stops the sheet from opening before permission is granted.
                return@setOnClickListener
            }
            // A non-positive max blocks selection unless the image type is 3. For example, max 0
            // with type 1 shows the over-limit tip, but max 0 with type 3 still opens the sheet.
            if (activityVm.getMaxSize() <= 0 && activityVm.getImageType() != 3) {
                showGeneral(toStringRes(R.string.image_over_tip))
                return@setOnClickListener
            }
            // Selection type 2 is set when more than one image is allowed. Otherwise type 1 is
            // set, because the same instance is reused.
            if (activityVm.getMaxSize() > 1) {
                localMediaSelectSheet.setSelectedType(2)
            } else {
                localMediaSelectSheet.setSelectedType(1)
            }
            // The raw max is passed through. For example, max 3 gives type 2 with a limit of 3,
            // and max 1 gives type 1 with a limit of 1.
            localMediaSelectSheet.setSelectedMax(activityVm.getMaxSize())
            localMediaSelectSheet.show(childFragmentManager, "LOCAL_SELECT_IMAGE_SHEET")
        }
        viewBinding.submitBtn.setOnClickListener {
            // A submitted selection is handed over once: the next submit sends only what is chosen after it.
            viewModel.requestImageUploadAsync(imageDataList.toList())
            imageDataList.clear()
        }
        // The camera's album picks and the material library's choice join the selection.
        for (key in listOf(CameraFragment.SELECTED_LIST_FRG_KEY, MaterialLibFragment.SELECT_IMAGE_KEY)) {
            // One listener per key, and each bundle's JSON string is read under that same key.
            // These results are appended, so they add to earlier picks rather than replacing them.
            setFragmentResultListener(key) { _, bundle ->
                imageDataList.addAll(bundle.getString(key).safely().fromJsonWithUri<List<LocalMediaData>>())
            }
        }
    }

    override fun requestApiObserve() {
        registerSharedFlow {
            // Only a true emission acts, and false is ignored. collectLatest drops a still-running
            // handler if a newer value arrives.
            viewModel.isUploadImageSuccess.collectLatest {
                if (it) {
                    e(viewModel.imageIdList,"执行了图片")
                    val json = MiniEvent("image", viewModel.imageIdList).toJson()
                    // The id JSON is persisted under "UPLOAD_IMAGE_ID" before it is sent to the
                    // mini app, so a copy remains even if sending does nothing.
                    DataStoreInstance.saveStringData("UPLOAD_IMAGE_ID", json)
                    json.sendMsgToMini(HomeFragment.MINI_APP_ID)
                    showGeneral("上传成功")
                }
            }
        }
    }

    override fun onImageSelectList(imageDataList: List<LocalMediaData>) {
        // Replaces the whole list, so a sheet pick discards any camera or library images added
        // before it.
        this.imageDataList.clear()
        this.imageDataList.addAll(imageDataList)
    }

    /** A single pick (the sheet's type 1, when at most one image is allowed) is the selection too. */
    override fun onImageSelected(imageData: LocalMediaData?) {
        // A null pick becomes an empty list and so clears the current selection.
        onImageSelectList(listOfNotNull(imageData))
    }
}
