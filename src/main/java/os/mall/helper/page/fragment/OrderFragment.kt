package os.mall.helper.page.fragment

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.tabs.TabLayoutMediator

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import os.basic.components.view.BaseFragment
import os.basic.tools.toStringRes
import os.mall.helper.R
import os.mall.helper.databinding.FragmentOrderBinding
import os.mall.helper.page.dialog.sheet.OrderFilterSheet
import os.mall.helper.page.fragment.order.AllOrdersFragment
import os.mall.helper.page.fragment.order.OrderCheckFragment
import os.mall.helper.page.fragment.order.ShipmentPageFragment
import os.mall.helper.page.fragment.order.ShippedFragment
import os.mall.helper.page.fragment.order.VerifyFragment
import os.mall.helper.page.fragment.order.WaitOrderRefundFragment
import os.mall.helper.page.fragment.order.WaitPayFragment
import os.mall.helper.page.viewmodel.MainViewModel
import os.mall.helper.page.viewmodel.OrderViewModel

/**
 * The order centre: the order lists as tabs, the search entry (for the current tab), the filter sheet and, on the
 * pick-up tab, the entry to verify by pick-up code. The lists share its OrderViewModel and listen on its fragment
 * manager for the results it hands on.
 */
class OrderFragment : BaseFragment<FragmentOrderBinding, OrderViewModel>(R.layout.fragment_order) {

    companion object {
        /** Fragment result (from the home screen) naming the tab to show by its title. */
        const val ORDER_TAB_KEY = "ORDER_TAB_KEY"

        /** The tabs in pager order; the search takes the position (0 all ... 4 pick-up). */
        private val TAB_TITLES = listOf(
            R.string.all_order_tab,
            R.string.wait_pay_tab,
            R.string.ship_tab,
            R.string.shipped_tab,
            R.string.verify_tab,
            R.string.order_check_tab,
            R.string.order_wait_refund_tab
        )

        private const val VERIFY_TAB = 4
    }

    private val mainViewModel by activityViewModels<MainViewModel>()

    override val viewBinding: FragmentOrderBinding by viewBinding(CreateMethod.BIND)

    override val viewModel by viewModels<OrderViewModel>()

    override fun initView() {
        viewBinding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = TAB_TITLES.size

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> AllOrdersFragment()
                1 -> WaitPayFragment()
                2 -> ShipmentPageFragment()
                3 -> ShippedFragment()
                4 -> VerifyFragment()
                5 -> OrderCheckFragment()
                else -> WaitOrderRefundFragment()
            }
        }
        viewBinding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Only the pick-up list sends the fade results that show and hide this entry.
                viewBinding.scanLayout.isVisible = position == VERIFY_TAB
                viewBinding.scanLayout.alpha = 1f
            }
        })
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager2) { tab, position ->
            tab.text = TAB_TITLES[position].toStringRes()
        }.attach()

        viewBinding.linearLayout8.setOnClickListener {
            findNavController().navigate(OrderFragmentDirections.actionGlobalOrderSearchFragment(viewBinding.viewPager2.currentItem))
        }
        viewBinding.orderFilter.setOnClickListener {
            OrderFilterSheet().show(childFragmentManager, "ORDER_FILTER_SHEET")
        }
        viewBinding.scanLayout.setOnClickListener {
            findNavController().navigate(OrderFragmentDirections.actionGlobalInputVerificationCodeFragment())
        }

        setFragmentResultListener(ORDER_TAB_KEY) { _, bundle ->
            val position = TAB_TITLES.indexOfFirst { it.toStringRes() == bundle.getString(ORDER_TAB_KEY) }
            if (position >= 0) viewBinding.viewPager2.setCurrentItem(position, false)
        }
        // The pick-up list fades this entry out while it is dragged and back in when it rests.
        setFragmentResultListener(VerifyFragment.FADE_OUT) { _, _ ->
            viewBinding.scanLayout.animate().alpha(0f)
        }
        setFragmentResultListener(VerifyFragment.FADE_IN) { _, _ ->
            viewBinding.scanLayout.animate().alpha(1f)
        }
        // The audit and refund details answer on this screen's manager; their lists listen on the lists' one.
        listOf("CHECK_KEY", "REFUND_CONFIRM_KEY").forEach { key ->
            setFragmentResultListener(key) { requestKey, bundle ->
                childFragmentManager.setFragmentResult(requestKey, bundle)
            }
        }
    }

    override fun requestApiObserve() {
        registerFlow {
            launch {
                // A new-order notification was opened: the lists reload.
                mainViewModel.onSocketMsgArrive.collectLatest {
                    setFragmentResult("SOCKET_ARRIVED", bundleOf())
                }
            }
        }
    }

    fun scrollToTop() {
        // The lists listen on this key, each scrolling itself to the top.
        setFragmentResult("", bundleOf())
    }
}
