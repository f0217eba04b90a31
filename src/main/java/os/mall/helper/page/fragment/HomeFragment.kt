/*
 * Builds the home tab from a HomeViewModel and a HomePageAdapter that reports item actions back to
 * this fragment. onFirstIn starts the dashboard request and the update check, and may show the
 * notification prompt. requestApiObserve then maps the list state to the refresh spinner and the
 * adapter, and maps each offered update to a download dialog. Item actions open the scanner, an
 * applet, settings, the logout confirmation, the order tab or the today's data dialog.
 */
package os.mall.helper.page.fragment

import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.basic.components.adapter.HomePageAdapter
import os.basic.components.adapter.HomePageEventListener
import os.basic.components.custom.CommonTipDialog
import os.basic.components.view.BaseFragment
import os.basic.model.bean.HomePageResp
import os.basic.tools.componentsext.startApplet
import os.basic.tools.componentsext.startAppletFromQrCode
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.toStringRes
import os.mall.helper.MainActivity
import os.mall.helper.R
import os.mall.helper.databinding.FragmentHomeBinding
import os.mall.helper.page.dialog.DownloadDialog
import os.mall.helper.page.dialog.OpenNotificationDialog
import os.mall.helper.page.dialog.TodayDataDialog
import os.mall.helper.page.dialog.sheet.ScanCodeSheet
import os.mall.helper.page.viewmodel.HomeViewModel

/**
 * The home tab: the dashboard (user, order counts, store totals, 7-day amounts and customers) with pull to refresh,
 * the update check and the notification prompt.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>(R.layout.fragment_home), HomePageEventListener {

    companion object {
        /** The applet the header's message entry opens. */
        const val MINI_APP_ID = "YOUR_MINI_APP_ID"
    }

    /**
     * Binds to the view the fragment has already created from R.layout.fragment_home instead of
     * inflating a second one.
     */
    override val viewBinding: FragmentHomeBinding by viewBinding(CreateMethod.BIND)
    override val viewModel: HomeViewModel by viewModels()
    /**
     * The fragment is the adapter's HomePageEventListener, so taps inside the dashboard items
     * arrive at the on… overrides below.
     */
    private val homePageAdapter = HomePageAdapter(this)

    override fun overrideStatusView(): View = viewBinding.statusView

    override fun initView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.adapter = homePageAdapter
        // A pull to refresh asks again with false, where the first load passes true.
        viewBinding.swiperRefresh.setOnRefreshListener { viewModel.requestHomePageRes(false) }
    }

    override fun onFirstIn() {
        viewModel.requestHomePageRes(true)
        viewModel.requestAppUpdate()
        // The prompt needs both conditions at once: notifications off at system level and the
        // stored IS_OPEN_NOTIFICATION flag reading false. With notifications on, it is never
        // shown.
        if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
            && !DataStoreInstance.readBooleanData("IS_OPEN_NOTIFICATION")
        ) {
            OpenNotificationDialog().show(childFragmentManager, "OPEN_NOTIFICATION_DIALOG")
        }
    }

    override fun requestApiObserve() {
        registerFlow {
            launch {
                viewModel.homePageList.collectLatest {
                    // The spinner is on only while the state is LOADING; any other status turns it
                    // off, whether the load came from a pull or the first request.
                    viewBinding.swiperRefresh.isRefreshing = it.status == HomePageResp.LOADING
                    // NOT_INIT leaves the adapter's current list untouched; every other status
                    // submits the list built from that state. For example, LOADING followed by a
                    // loaded state submits twice.
                    if (it.status != HomePageResp.NOT_INIT) homePageAdapter.submitList(it.getHomeDataList())
                }
            }
        }
        registerSharedFlow {
            viewModel.appUpdateResp.collectLatest {
                // A dialog the system rebuilt after a restart shows the update already.
                if (childFragmentManager.findFragmentByTag("DOWNLOAD_DIALOG") == null)
                    // A later update offered while a DOWNLOAD_DIALOG is still held in
                    // childFragmentManager shows no second dialog; it is dropped, not queued.
                    DownloadDialog(it).show(childFragmentManager, "DOWNLOAD_DIALOG")
            }
        }
    }

    fun scrollToTop() {
        // Jumps to the first item without animation.
        viewBinding.recyclerView.scrollToPosition(0)
    }

    override fun onOpenScan() {
        ScanCodeSheet(object : ScanCodeSheet.OnScanCodeEvent {
            // The scanned text is passed straight to startAppletFromQrCode with this fragment's
            // context.
            override fun onScanCodeSuccess(data: String) = data.startAppletFromQrCode(requireContext())
        }).show(childFragmentManager, "SCAN_CODE_SHEET")
    }

    override fun onOpenFinClip() = MINI_APP_ID.startApplet(requireContext())

    override fun onUserAvatarClick() {
        findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToSettingsFragment())
    }

    override fun onLogout() {
        val dialog = CommonTipDialog(requireContext())
        dialog.setTitle(R.string.logout.toStringRes())
        dialog.setContentText(R.string.confirm_logout.toStringRes())
        // Only the confirm button runs logOut; the cancel button is given its text and no action.
        dialog.setConfirmBtn(R.string.confirm_txt1.toStringRes()) { logOut() }
        dialog.setCancelBtn(R.string.cancel_txt.toStringRes())
        dialog.show()
    }

    /** A dashboard order tile: the order centre at the tab of that title. */
    override fun onDashboardOrderModelClick(data: String) {
        // The result is set before the tab switches. FragmentManager keeps the latest result per
        // key until a started listener for ORDER_TAB_KEY takes it, so the order tab gets the title
        // even if the switch creates it. A second click before delivery replaces the first title.
        setFragmentResult(OrderFragment.ORDER_TAB_KEY, bundleOf(OrderFragment.ORDER_TAB_KEY to data))
        (requireActivity() as MainActivity).selectCurrentTab(R.id.order_nav)
    }

    /**
     * The store reminder and the amount reminder below both open the same today's data dialog
     * under one tag.
     */
    override fun onDashboardStoreRemindFreezeClick() = TodayDataDialog().show(childFragmentManager, "TODAY_DATA_DIALOG")

    override fun onDashboardAmountRemindFreezeClick() = TodayDataDialog().show(childFragmentManager, "TODAY_DATA_DIALOG")
}
