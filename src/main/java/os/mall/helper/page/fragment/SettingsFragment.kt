/*
 * Runs the settings screen: a top bar whose back press pops the navigation stack, plus four
 * buttons that open dialogs or a web view. The agreement and privacy buttons publish a URL as a
 * fragment result and then follow the one action to the web view. The logout button confirms first
 * and then calls logOut. logOut is a Fragment extension that writes a logged-out state to storage,
 * disconnects the socket, starts LoginActivity and finishes the host activity. The log-off button
 * shows a fixed notice followed by the address and copies the address on confirm.
 */
package os.mall.helper.page.fragment

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.custom.CommonTipDialog
import os.basic.components.custom.OrderTopBar
import os.basic.components.view.BaseFragment
import os.basic.tools.componentsext.copyToClipboard
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.socket.LocalSocketManager
import os.basic.tools.toStringRes
import os.mall.helper.R
import os.mall.helper.databinding.FragmentSettingsBinding
import os.mall.helper.page.activity.LoginActivity
import os.mall.helper.page.viewmodel.SettingsVm

class SettingsFragment : BaseFragment<FragmentSettingsBinding, SettingsVm>(R.layout.fragment_settings) {

    companion object {
        /**
         * The address is appended right after this text with no separator, so the text must end
         * where the address begins.
         */
        const val LOG_OFF_CONTENT = "请确保店铺中的交易均已完成。注销账户会清空所有信息和数据，您已完成的交易将无法再提供售后。若您确认注销账户，请通过邮件联系客服以注销当前账户，邮箱地址:"
        const val EMAIL_ADDRESS = "customer-service@shop.example"
    }

    override val viewModel: SettingsVm by viewModels()
    override val viewBinding: FragmentSettingsBinding by viewBinding(CreateMethod.BIND)

    override fun overrideStatusView(): View = viewBinding.statusView

    override fun initView() {

        // Back in the top bar pops this fragment from the navigation stack and does not finish the
        // activity.
        viewBinding.topBar.Builder()
            .setTitleStyle(OrderTopBar.TitleStyle.MIDDLE_TITLE)
            .setTitle(R.string.settings.toStringRes())
            .setMiddleTitleIcon(null)
            .setOnBackEvent {
                findNavController().navigateUp()
            }
            .build()

        viewBinding.logOutBtn.setOnClickListener {
            val dialog = CommonTipDialog(requireContext())
            dialog.setTitle(R.string.logout.toStringRes())
            dialog.setContentText(R.string.confirm_logout.toStringRes())
            // Only confirm runs logOut; the cancel button is given no action here.
            dialog.setConfirmBtn(R.string.confirm_txt1.toStringRes()){ logOut() }
            dialog.setCancelBtn(R.string.cancel_txt.toStringRes())
            dialog.show()
        }

        viewBinding.serviceAgreementBtn.setOnClickListener {
            // The result is set before navigating, so a listener for "URL_KEY" gets it once
            // registered and started; the bundle reuses that string as its key.
            setFragmentResult("URL_KEY", bundleOf("URL_KEY" to "https://www.agreements.example/agreement/user.html"))
            findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToWebViewFragment2())
        }

        viewBinding.privacyPolicyBtn.setOnClickListener {
            // Same action as the agreement button; only the URL in the result differs.
            setFragmentResult("URL_KEY", bundleOf("URL_KEY" to "https://www.agreements.example/agreement/privacy.html"))
            findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToWebViewFragment2())
        }

        viewBinding.logOffBtn.setOnClickListener {
            val dialog = CommonTipDialog(requireContext())
            dialog.setTitle(R.string.log_off.toStringRes())
            dialog.setContentText("${LOG_OFF_CONTENT}${EMAIL_ADDRESS}")
            // Confirm only copies the address, and neither logout nor exit runs here.
            dialog.setConfirmBtn(R.string.copy_exit.toStringRes()){
                EMAIL_ADDRESS.copyToClipboard(requireContext())
            }
            dialog.setCancelBtn(R.string.cancel_txt.toStringRes())
            dialog.show()
        }
    }
}

/** Logs out (the home header and settings do it): the stored login cleared, the socket closed, the login screen. */
internal fun Fragment.logOut() {
    // The token and the login flag are both written with the synchronous save calls before
    // LoginActivity is launched.
    DataStoreInstance.saveSyncStringData("TOKEN", "")
    DataStoreInstance.saveSyncBooleanData("IS_LOGIN_SUCCESS",false)
    LocalSocketManager.disconnect()
    val intent = Intent(requireActivity(), LoginActivity::class.java)
    startActivity(intent)
    // Finishing the host activity keeps Back from returning to the screen after logout.
    requireActivity().finish()
}
