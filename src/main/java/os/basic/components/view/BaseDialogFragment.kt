/*
 * Base for full-screen dialog fragments that cannot be cancelled. The style is set in onCreate,
 * the window is made transparent and full-size in onStart, and onViewCreated wires background
 * clicks, then calls initView, requestApiObserve and sharedFlowObserve in that order. The
 * coroutine helpers are tied to viewLifecycleOwner, so they work only while the view exists. show
 * removes this fragment from the manager before adding it again.
 */
package os.basic.components.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import os.basic.components.custom.LoadingDialog
import os.basic.network.NetworkHelper

abstract class BaseDialogFragment<VB : ViewBinding>(@LayoutRes contentLayoutId: Int) : DialogFragment(contentLayoutId) {

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, os.basic.components.R.style.fragment_dialog)
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // Back presses and outside touches do not close the dialog; only dismiss does.
        dialog?.setCancelable(false)
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The attributes are copied, changed and assigned back so that the window applies the
            // MATCH_PARENT size.
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks that reach the root view close the dialog only when isClickBackgroundDismiss is
        // true.
        binding.root.setOnClickListener { if (isClickBackgroundDismiss) dismiss() }
        initView()
        requestApiObserve()
        sharedFlowObserve()
    }

    protected abstract val binding: VB

    protected abstract fun initView()

    protected fun registerFlow(block: CoroutineScope.() -> Unit) {
        try {
            // viewLifecycleOwner throws when no view exists; that exception is caught and printed
            // here.
            viewLifecycleOwner.lifecycleScope.launch(
                context = Dispatchers.Main + SupervisorJob() + NetworkHelper.coroutineException
            ) {
                // This reruns the block each time the view reaches STARTED and cancels it at STOP.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    block(this)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    protected open fun requestApiObserve() {}

    @Suppress("MemberVisibilityCanBePrivate")
    protected open fun sharedFlowObserve() {}

    protected fun registerSharedFlow(block: suspend () -> Unit) {
        try {
            // The block runs once per call and starts on the caller's thread until it first
            // suspends.
            viewLifecycleOwner.lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) {
                block()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun show(manager: FragmentManager, tag: String?, func: () -> Unit) {
        try {
            this.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // func runs even if show failed, and it runs before the asynchronous commit has attached
        // the fragment.
        func()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // The remove and the add are separate transactions. Exceptions such as committing
            // after the state is saved are printed rather than thrown.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var loadingDialog: LoadingDialog? = null

    fun showLoading() {
        loadingDialog?.dismiss()
        // requireContext throws if the fragment is not attached.
        loadingDialog = LoadingDialog(requireContext())
        loadingDialog?.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    protected abstract val isClickBackgroundDismiss: Boolean

}
