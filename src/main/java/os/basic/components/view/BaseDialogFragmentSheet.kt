/*
 * Base bottom sheet dialog fragment that subclasses fill in with a layout, a height and view
 * setup. onCreate picks a theme from isFullScreen, onCreateView inflates layoutId(), then
 * onViewCreated calls initView, sharedFlowObserve and requestApiObserve in that order. onStart
 * runs after the view exists. It sizes the sheet to getDialogHeight, expands it and applies window
 * flags from isCloseMask and isFullScreen. The two register helpers tie coroutine work to the view
 * lifecycle, so subclasses should call them from the observe hooks.
 */
package os.basic.components.view

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import os.basic.components.R
import os.basic.components.custom.LoadingDialog

abstract class BaseDialogFragmentSheet : BottomSheetDialogFragment() {
    /**
     * Set on show and cleared in onDismiss, so a second show before dismissal is ignored instead
     * of adding another fragment.
     */
    private var isDialogShown = false
    private var loadingDialog: LoadingDialog? = null

    //If header or top item should be cover by status bar/notch, when background image need to cover area
    protected open val isFullScreen = false

    /**
     * When true, onStart stretches the dialog window to match parent and lets it lay out past
     * screen limits, so the mask covers the whole display.
     */
    protected open val isCloseMask = false

    //false for non-drag-able
    protected open fun isDraggable() = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set here, before the dialog is built, for setStyle to take effect on
        // it.
        if (isFullScreen)
            setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetFullScreen)
        else
            setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheet)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!isDialogShown) {
            isDialogShown = true
            super.show(manager, tag)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        isDialogShown = false
        super.onDismiss(dialog)
    }

    fun showLoading() {
        // Any earlier loading dialog is dismissed first, so only the latest one is held and later
        // removed by dismissLoading.
        loadingDialog?.dismiss()
        val dialog = LoadingDialog(requireContext())
        dialog.show()
        loadingDialog = dialog
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * The block is run each time the view lifecycle reaches STARTED and is cancelled when it drops
     * below, so collectors pause while the sheet is stopped.
     */
    fun registerFlow(block: CoroutineScope.() -> Unit) {
        try {
            // viewLifecycleOwner throws IllegalStateException when there is no view. The catch
            // only prints it, so a call before onViewCreated or after onDestroyView registers
            // nothing.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun registerSharedFlow(block: suspend () -> Unit) {
        try {
            // UNDISPATCHED runs the block at once on the calling thread up to its first
            // suspension. Unlike registerFlow, it is not paused on stop and is only cancelled when
            // the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(
                start = CoroutineStart.UNDISPATCHED
            ) {
                block()
            }
        } catch (e: Exception) {

            e.printStackTrace()
        }
    }


    override fun onStart() {
        super.onStart()

        //apply bottom_sheet with height
        val bottomSheetDialog: BottomSheetDialog = dialog as BottomSheetDialog
        // This is the sheet container inside the Material bottom sheet layout. When it is missing,
        // sizing and behavior setup are skipped, but the window flags below still apply.
        val frameLayout: FrameLayout? =
            bottomSheetDialog.delegate.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        if (frameLayout != null) {
            val param = (frameLayout.layoutParams as CoordinatorLayout.LayoutParams).apply {
                height = getDialogHeight()
            }
            frameLayout.layoutParams = param

            val behavior = BottomSheetBehavior.from(frameLayout)
            // A peek height equal to the full height, together with STATE_EXPANDED, opens the
            // sheet fully with no half-collapsed step.
            behavior.peekHeight = getDialogHeight()
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // setup non-drag-able
            behavior.isDraggable = isDraggable()
        }
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                //auto adjust notch, when mask should cover full-screen also include cut-out area
                if (isCloseMask) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    )
                }

                if (isFullScreen) {
                    // 支持顶部item边缘延申
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val attributes = window.attributes
                        attributes.layoutInDisplayCutoutMode =
                            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                        window.attributes = attributes
                    } else {
                        window.setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        )
                    }
                }
            }
        }
    }


    @LayoutRes
    abstract fun layoutId(): Int

    abstract fun getDialogHeight(): Int


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId(), container, false)
    }

    //Call when view already created, init setup views and other stuff
    abstract fun initView()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        sharedFlowObserve() //call in-case observe flow should be handle out of view-life-cycle
        requestApiObserve() //call in-case request api and handle result should be handle out-of lifecycle
    }


    //Init custom flow collector, must call registerFlow or registerSharedFlow
    protected open fun sharedFlowObserve() {
        //must call registerFlow or registerSharedFlow
    }

    //Call registerFlow or registerSharedFlow
    protected open fun requestApiObserve() {
        //must call registerFlow or registerSharedFlow
    }
}
