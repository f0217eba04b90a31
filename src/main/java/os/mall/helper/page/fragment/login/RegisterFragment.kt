/*
 * Register screen fragment that binds the fragment_register layout and shares the activity-scoped
 * LoginVm with the other login fragments; its view setup and shared-flow observer add no behaviour
 * of their own.
 */
package os.mall.helper.page.fragment.login

import androidx.fragment.app.activityViewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.view.BaseFragment
import os.mall.helper.R
import os.mall.helper.databinding.FragmentRegisterBinding
import os.mall.helper.page.activity.LoginVm

class RegisterFragment : BaseFragment<FragmentRegisterBinding, LoginVm>(
    R.layout.fragment_register
) {
    override val viewBinding: FragmentRegisterBinding by viewBinding(CreateMethod.BIND)
    /**
     * activityViewModels returns the LoginVm owned by the host activity, so state set here is
     * visible to sibling fragments.
     */
    override val viewModel: LoginVm by activityViewModels()

    override fun initView() {

    }

    override fun sharedFlowObserve() {
        registerSharedFlow {

        }
    }

    companion object
}
