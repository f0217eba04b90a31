/*
 * Hosts the guide screen. The base activity is given the activity_guide layout, and the binding is
 * made by binding that view.
 */
package os.mall.helper.page.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.view.BaseActivity
import os.mall.helper.R
import os.mall.helper.databinding.ActivityGuideBinding
import os.mall.helper.page.viewmodel.GuideVm

class GuideActivity : BaseActivity(R.layout.activity_guide) {
    override val binding: ActivityGuideBinding by viewBinding(CreateMethod.BIND)
    private lateinit var viewModel: GuideVm
    override fun initView(savedInstanceState: Bundle?) {
        // This GuideVm is scoped to the activity, so it survives configuration changes.
        viewModel = ViewModelProvider(this).get(GuideVm::class.java)
    }

}
