/*
 * Shows the image selection screen. It obtains an activity-scoped ImageSelectViewModel and passes
 * it the maxSize and imageType values from the launching intent.
 */
package os.mall.helper.page.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.view.BaseActivity
import os.mall.helper.R
import os.mall.helper.databinding.ActivityImageSelectBinding
import os.mall.helper.page.viewmodel.ImageSelectViewModel

class ImageSelectActivity : BaseActivity(R.layout.activity_image_select) {
    override val binding: ActivityImageSelectBinding by viewBinding(CreateMethod.BIND)
    private lateinit var viewModel: ImageSelectViewModel
    override fun initView(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(ImageSelectViewModel::class.java)
        // Without extras both setters are skipped. If extras exist but a key is missing, getInt
        // returns 0 for that key.
        intent.extras?.let { extra ->
            viewModel.setMaxSize(extra.getInt("maxSize"))
            viewModel.setImageType(extra.getInt("imageType"))
        }

    }

    companion object

}
