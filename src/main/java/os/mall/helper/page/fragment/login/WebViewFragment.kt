/*
 * Shows a web page inside the login flow. The URL arrives as a fragment result under "URL_KEY" and
 * is loaded into a WebView with JavaScript and DOM and database storage turned on. The top bar's
 * back control and the system back press both step back through the WebView history first, and
 * they leave through navigateUp only when there is no page to go back to. MyClient logs page and
 * error callbacks and lets the WebView load every link itself.
 */
package os.mall.helper.page.fragment.login

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.webkit.ClientCertRequest
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.custom.OrderTopBar
import os.basic.components.view.BaseFragment
import os.basic.tools.e
import os.basic.tools.toStringRes
import os.basic.tools.componentsext.safely
import os.mall.helper.R
import os.mall.helper.databinding.FragmentWebViewBinding
import os.mall.helper.page.activity.LoginVm

class WebViewFragment : BaseFragment<FragmentWebViewBinding, LoginVm>(
    R.layout.fragment_web_view
) {
    override val viewBinding: FragmentWebViewBinding by viewBinding(CreateMethod.BIND)
    override val viewModel: LoginVm by activityViewModels()
    /**
     * Hands BaseFragment the binding's statusView in place of its default.
     */
    override fun overrideStatusView(): View {
        return viewBinding.statusView
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        viewBinding.orderTopBar.Builder()
            .setTitleStyle(OrderTopBar.TitleStyle.LEFT_TITLE)
            .setTitle(R.string.return_txt.toStringRes())
            .setOnBackEvent {
                // Going back within page history first means a followed link returns to the
                // previous page instead of closing the fragment.
                if (viewBinding.webView.canGoBack()) {
                    viewBinding.webView.goBack()
                } else {
                    findNavController().navigateUp()
                }
            }
            .build()
        viewBinding.webView.apply {
            isVerticalScrollBarEnabled = false//取消垂直滚动条
            isHorizontalScrollBarEnabled = false//取消水平滚动条
            settings.apply {
                //支持js
                javaScriptEnabled = true
                // 开启 DOM storage 功能
                domStorageEnabled = true // 开启本地DOM存储

                // 开启 database storage 功能
                databaseEnabled = true   // 开启数据库存储
                // With this false, the page's viewport meta tag is ignored and the layout width
                // equals the WebView's own width.
                useWideViewPort = false
                // 其它细节操作
                setDefaultTextEncodingName("utf-8") //设置编码格式
            }
            // Lets some insecure content load from a secure origin, as a modern browser would.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            settings.allowFileAccess = false
            settings.allowContentAccess = true
            // Set before any loadUrl so every load goes through MyClient.
            webViewClient = MyClient()
        }
        // Same rule as the top bar, so both back routes behave alike.
        onBackPress(handleOnBackPressed = {
            if (viewBinding.webView.canGoBack()) {
                viewBinding.webView.goBack()
            } else {
                findNavController().navigateUp()
            }
        })
        // Runs when another fragment sets a result with this request key, delivered once this
        // fragment is at least started. The URL is read from the bundle under the same key, and a
        // missing value passes through safely() before loading.
        setFragmentResultListener("URL_KEY") { _, bundle ->
            val result = bundle.getString("URL_KEY")
            viewBinding.webView.loadUrl(result.safely())
        }
    }

    inner class MyClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            e("onPageStarted")
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            e("onPageFinished")
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            e("onReceivedError")
            // On a null error, toString yields "null" rather than throwing.
            e(error?.errorCode.toString())
            e(error?.description.toString())
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            // HTTP error responses are only logged, and the page still shows.
            super.onReceivedHttpError(view, request, errorResponse)
            e("onReceivedHttpError")
        }

        override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
            // The base implementation cancels the request, so no client certificate is sent.
            super.onReceivedClientCertRequest(view, request)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Returning false lets the WebView load the request itself, without inspecting it.
            return false//如果希望WebView对链接进行处理，在此处理后返回true，反之，返回false
        }
    }

}
