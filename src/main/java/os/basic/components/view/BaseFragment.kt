package os.basic.components.view

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import os.basic.components.custom.LoadingDialog
import os.basic.network.NetworkHelper

/**
 * The base of the app's screens, in the shape of BaseDialogFragment: the fragment inflates layoutId, the subclass
 * binds it and names its view model; initView, then the observers, then onFirstIn the first time its view model
 * serves a view.
 */
abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel>(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    abstract val viewBinding: VB

    abstract val viewModel: VM

    /** The state the view is being created with, readable in initView. */
    protected var savedInstanceState: Bundle? = null

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.savedInstanceState = savedInstanceState
        // The screen's own status-bar spacer takes the status bar's height.
        overrideStatusView()?.updateLayoutParams { height = BaseActivity.statusBarHeight }
        initView()
        requestApiObserve()
        sharedFlowObserve()
        if (!viewModel.isViewModelLoaded) {
            viewModel.isViewModelLoaded = true
            onFirstIn()
        }
    }

    abstract fun initView()

    /** Once per view model: the first time a view is created for it (not again when the view is rebuilt). */
    open fun onFirstIn() {}

    protected open fun requestApiObserve() {}

    protected open fun sharedFlowObserve() {}

    /** The view standing in for the status bar at the top of the screen, if the screen has one. */
    open fun overrideStatusView(): View? = null

    /** Collectors launched in block run while the view is at least STARTED. */
    fun registerFlow(block: CoroutineScope.() -> Unit) {
        try {
            viewLifecycleOwner.lifecycleScope.launch(
                context = Dispatchers.Main + SupervisorJob() + NetworkHelper.coroutineException
            ) {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    block(this)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** block starts at once and runs as long as the view exists. */
    fun registerSharedFlow(block: suspend () -> Unit) {
        try {
            viewLifecycleOwner.lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) {
                block()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Back (system back) runs handleOnBackPressed instead, while the view exists. */
    fun onBackPress(handleOnBackPressed: () -> Unit) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { handleOnBackPressed() }
    }

    private var loadingDialog: LoadingDialog? = null

    fun showLoading() {
        loadingDialog?.dismiss()
        loadingDialog = LoadingDialog(requireContext())
        loadingDialog?.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onDestroyView() {
        dismissLoading()
        super.onDestroyView()
    }
}
