/*
 * Shows the privacy policy in a WebView inside a dialog that cannot be closed by tapping outside.
 * The user's choice is stored as a boolean under IS_AGREE_PRIVACY_POLICY. initView configures the
 * WebView and attaches a client that shows or hides the back button after each page load. It then
 * loads the policy page and wires the accept, cancel and back buttons. Visibility follows the URL
 * of the last finished page, so moving on to the permissions page shows the button and going back
 * hides it again.
 */
package os.mall.helper.page.dialog

import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.view.BaseDialogFragment
import os.basic.tools.datastore.DataStoreInstance
import os.mall.helper.R
import os.mall.helper.databinding.PrivacyPolicyDialogBinding

class PrivacyPolicyDialog :
    BaseDialogFragment<PrivacyPolicyDialogBinding> (R.layout.privacy_policy_dialog) {

    override val binding: PrivacyPolicyDialogBinding by viewBinding(CreateMethod.BIND)

    override val isClickBackgroundDismiss: Boolean = false

    override fun initView() {
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            useWideViewPort = false
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            cacheMode = WebSettings.LOAD_DEFAULT
            allowFileAccess = true
            allowContentAccess = true
            // This later assignment overrides the false set above, so the wide viewport ends up
            // enabled.
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun  onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // The back button is only shown on the permissions page
                binding.navBack.visibility = if (url.toString() == "https://www.mall-helper.example/agreement/purview.html") View.VISIBLE else View.GONE
            }
        }
        binding.webView.loadUrl("https://www.mall-helper.example/agreement/privacy.html")

        binding.confirmButton.setOnClickListener {
            DataStoreInstance.saveSyncBooleanData("IS_AGREE_PRIVACY_POLICY", true)
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            DataStoreInstance.saveSyncBooleanData("IS_AGREE_PRIVACY_POLICY", false)
            dismiss()
        }
        binding.navBack.setOnClickListener {
            // canGoBack guards goBack, so a tap with no history does nothing.
            if (binding.webView.canGoBack()) binding.webView.goBack()
        }
    }
}
