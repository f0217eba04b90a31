/*
 * Hosts the camera preview screen, giving the base class, which receives the layout id, a binding
 * and a fragment-scoped product view model.
 */
package os.mall.helper.page.fragment

import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.view.BaseFragment
import os.mall.helper.R
import os.mall.helper.databinding.FragmentCameraPreviewBinding
import os.mall.helper.page.viewmodel.ProductViewModel

class CameraPreviewFragment: BaseFragment<FragmentCameraPreviewBinding, ProductViewModel>(R.layout.fragment_camera_preview) {
    /**
     * BIND binds to the fragment's existing view rather than inflating a new one.
     */
    override val viewBinding: FragmentCameraPreviewBinding by viewBinding(CreateMethod.BIND)
    override val viewModel: ProductViewModel by viewModels()

    override fun initView() {

    }

    companion object {

    }
}
