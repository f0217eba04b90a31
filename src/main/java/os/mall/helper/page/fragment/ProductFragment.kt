/*
 * Shows the product screen as two tabbed pages, listed and off shelf, held in a ViewPager2. It
 * does not call the pages directly; it talks to them through the activity-scoped MainViewModel.
 * Header clicks and swipe-to-refresh emit events there, tagged with currentTabPosition, and the
 * page-change callback reports each newly selected page. requestApiObserve works the other way,
 * collecting MainViewModel flows into the header. Bulk mode shows or hides the select-all bar, and
 * each page's selection count, select-all state and refresh flag drive the same shared buttons and
 * spinner.
 */
package os.mall.helper.page.fragment

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.tabs.TabLayoutMediator
import com.loper7.tab_expand.ext.toPx
import com.loper7.tab_expand.indicator.LinearIndicator
import com.loper7.tab_expand.text.BaseText

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import os.basic.components.view.BaseFragment
import os.basic.tools.toStringRes
import os.mall.helper.MainNavDirections
import os.mall.helper.R
import os.mall.helper.databinding.FragmentProductBinding
import os.mall.helper.page.fragment.product.EditType
import os.mall.helper.page.fragment.product.ListedFragment
import os.mall.helper.page.fragment.product.OffShelfFragment
import os.mall.helper.page.viewmodel.MainViewModel
import os.mall.helper.page.viewmodel.ProductViewModel

class ProductFragment : BaseFragment<FragmentProductBinding, ProductViewModel>(
    R.layout.fragment_product
) {

    /**
     * Created once with this fragment; the pager builds a fresh instance of each class, so their
     * order here fixes the pages: 0 is listed, 1 is off shelf.
     */
    private val listedFragment = ListedFragment()
    private val offShelfFragment = OffShelfFragment()

    /**
     * Its size, 2, is the pager's item count, and each position's class is the page created for
     * it.
     */
    private val fragmentList: List<Fragment> by lazy {
        listOf(listedFragment, offShelfFragment)
    }

    /**
     * Scoped to the host activity, so every fragment of that activity that asks for MainViewModel
     * receives this same instance.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    override val viewBinding: FragmentProductBinding by viewBinding(CreateMethod.BIND)

    override val viewModel by viewModels<ProductViewModel>()

    override fun initView() {
        // Swiping is turned off, so the page changes only when a tab is tapped, which
        // TabLayoutMediator forwards to the pager.
        viewBinding.viewPager2.setPageTransformer(null)
        viewBinding.viewPager2.isUserInputEnabled = false
        // Built by reflection, which needs a public no-argument constructor; it is then bound to
        // the tab layout as a 16 by 3 bar.
        val indicator = LinearIndicator::class.java.newInstance()
        indicator.bindTabLayout(viewBinding.tabLayout)
        indicator.setWidth(16.toPx())
            .setHeight(3.toPx())
            .bind()

        val text = BaseText::class.java.newInstance()
        text.bindTabLayout(viewBinding.tabLayout)
        text.setSelectTextBold(true)
            .setNormalTextBold(false)
            .setNormalTextSize(16f)
            .setSelectTextSize(18f)
            .bind()

        viewBinding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragmentList.size

            override fun createFragment(position: Int): Fragment {
                // The adapter creates pages itself through reflection. It can also do so again
                // after state restore, so a page must never rely on constructor arguments.
                return fragmentList[position]::class.java.newInstance()
            }
        }

        // Reports each selected position to MainViewModel. The refresh, submit and scroll-to-top
        // actions read currentTabPosition.value to decide which page they address.
        viewBinding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mainViewModel.emitDataToCurrentTabPosition(position)
            }
        })

        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager2) { tab, position ->
            when (position) {
                // Titles match the list order: 0 is listed and 1 is pulled (off shelf). Any other
                // position would keep an empty title.
                0 -> tab.text = R.string.listed.toStringRes()
                1 -> tab.text = R.string.pulled.toStringRes()
            }
        }.attach()

        viewBinding.bulkOperationBtn.setOnClickListener {
            // Toggles bulk mode from its current value: false becomes true to enter it, and true
            // becomes false to leave it.
            mainViewModel.emitDataToIsShowSelectBtn(!mainViewModel.isShowSelectBtn.value)
        }

        viewBinding.swiperRefresh.setOnRefreshListener {
            mainViewModel.emitDataToProductPageRefresh(mainViewModel.currentTabPosition.value)
        }

        viewBinding.submitBtn.setOnClickListener {
            mainViewModel.emitDataToBatchProductList(mainViewModel.currentTabPosition.value)
        }

        viewBinding.selectAllBtn.setOnClickListener {
            // The button flips its own state first and then emits the new value. The select-all
            // flows below can later overwrite this state from the page side.
            viewBinding.selectAllBtn.isSelected = !viewBinding.selectAllBtn.isSelected
            mainViewModel.emitDataToIsSelectedAll(viewBinding.selectAllBtn.isSelected)
        }

        viewBinding.newProduct.setOnClickListener {
            val action = MainNavDirections.actionGlobalProductEditFragment(
                "",
                EditType.NEW_PRODUCT
            )
            findNavController().navigate(action)
        }

        viewBinding.stockManagerBtn.setOnClickListener {
            val action = ProductFragmentDirections.actionProductFragmentToStockManagerFragment()
            findNavController().navigate(action)
        }

        viewBinding.searchBar.setOnClickListener {
            val action = MainNavDirections.actionGlobalProductSearchFragment()
            findNavController().navigate(action)
        }
    }

    override fun requestApiObserve() {
        registerFlow {
            launch {
                // When the flag is true, the stock manager button is made invisible but keeps its
                // space. The bulk button is also selected and relabelled to quit, and the
                // select-all bar appears.
                mainViewModel.isShowSelectBtn.collectLatest { isShowSelectBtn ->
                    val text = if (isShowSelectBtn) {
                        R.string.quit_operation.toStringRes()
                    } else {
                        R.string.bulk_operation.toStringRes()
                    }
                    viewBinding.stockManagerBtn.isInvisible = isShowSelectBtn
                    viewBinding.bulkOperationBtn.isSelected = isShowSelectBtn
                    viewBinding.bulkOperationBtn.text = text
                    viewBinding.selectAllLayout.isVisible = isShowSelectBtn
                    mainViewModel.emitDataToIsShowSelectBtn(isShowSelectBtn)
                }
            }

            launch {
                // Both the listed and the off-shelf count flows write the same submit button, so
                // whichever emits last sets its label.
                mainViewModel.onListedProductSelected.collectLatest {
                    // The count is passed as text, e.g. 3 becomes "3" in the pulled_num format.
                    viewBinding.submitBtn.text = R.string.pulled_num.toStringRes().format(it.toString())
                }
            }

            launch {
                mainViewModel.onListedProductIsSelectAll.collectLatest { isSelectAll ->
                    viewBinding.selectAllBtn.isSelected = isSelectAll
                }
            }

            launch {
                // One SwipeRefreshLayout serves both pages. Each page's refresh flag switches the
                // spinner on or off as it arrives.
                mainViewModel.onListedProductListRefresh.collectLatest { listRefresh ->
                    viewBinding.swiperRefresh.isRefreshing = listRefresh
                }
            }

            launch {
                mainViewModel.onOffShelfProductSelected.collectLatest {
                    viewBinding.submitBtn.text = R.string.listed_num.toStringRes().format(it.toString())
                }
            }

            launch {
                mainViewModel.onOffShelfProductIsSelectAll.collectLatest { isSelectAll ->
                    viewBinding.selectAllBtn.isSelected = isSelectAll
                }
            }

            launch {
                mainViewModel.onOffShelfProductListRefresh.collectLatest { listRefresh ->
                    viewBinding.swiperRefresh.isRefreshing = listRefresh
                }
            }
        }
    }

    /**
     * Public entry point. It forwards a scroll request for whichever tab is current rather than
     * scrolling a list here.
     */
    fun scrollToTop() {
        mainViewModel.emitDataToProductPageScrollToTop(mainViewModel.currentTabPosition.value)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the loading dialog and the spinner when the view goes away, so neither stays
        // active from a refresh still in progress.
        dismissLoading()
        viewBinding.swiperRefresh.isRefreshing = false
    }
}
