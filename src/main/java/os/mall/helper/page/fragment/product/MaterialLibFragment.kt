/*
 * Lets the user pick images from a material library and hand them back to the previous screen.
 * Groups load from MaterialLibVm into a TabLayout and into a 4-column grid inside a dropdown
 * PopupWindow. Images show in a 4-column paging grid. Tab changes, sort choices and searches each
 * write a filter field on the view model (documentGroupId, documentOrder, documentRawName) before
 * calling refresh on the paging adapter, so the reload reads the new filters. Submitting
 * serializes the adapter's selected images with gsonWithUri, posts them as a fragment result under
 * SELECT_IMAGE_KEY and navigates up.
 */
package os.mall.helper.page.fragment.product

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.google.android.material.tabs.TabLayout
import com.loper7.tab_expand.ext.toPx
import com.loper7.tab_expand.indicator.LinearIndicator
import com.loper7.tab_expand.text.BaseText

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import os.basic.components.adapter.MaterialLibTabAdapter
import os.basic.components.adapter.MaterialLibTabEvent
import os.basic.components.adapter.MutableImageSelectorPagingAdapter
import os.basic.components.view.BaseFragment
import os.basic.tools.toDrawableRes
import os.basic.tools.componentsext.closeKeyboard
import os.basic.tools.componentsext.gsonWithUri
import os.mall.helper.R
import os.mall.helper.databinding.FragmentMaterialLibBinding
import os.mall.helper.databinding.MaterialLibTabWindowBinding
import os.mall.helper.databinding.UploadTimeSortWindowBinding
import os.mall.helper.page.fragment.product.viewmodel.MaterialLibVm

/**
 * Implements MaterialLibTabEvent so that MaterialLibTabAdapter, which is built with this fragment,
 * can call onSelectTab when a group is tapped in the dropdown grid.
 */
class MaterialLibFragment : BaseFragment<FragmentMaterialLibBinding, MaterialLibVm>(R.layout.fragment_material_lib),
    MaterialLibTabEvent {
    /**
     * The sort popup and its binding are lateinit and created in initView, so any listener
     * touching them must be registered after that point.
     */
    private lateinit var uploadTimeSortBinding: UploadTimeSortWindowBinding
    private lateinit var uploadTimeSortWindow: PopupWindow
    /**
     * One lazy instance serves both the image grid and the loading-state collector in
     * requestApiObserve, so both see the same paging and selection state.
     */
    private val mutableImageSelectorPagingAdapter: MutableImageSelectorPagingAdapter by lazy {
        MutableImageSelectorPagingAdapter()
    }

    private val materialLibTabAdapter: MaterialLibTabAdapter by lazy {
        MaterialLibTabAdapter(this)
    }

    /**
     * Dropdown window that lists every resource group, toggled by the showPopUpWindow button.
     */
    private lateinit var materialLibTabWindowBinding : MaterialLibTabWindowBinding
    private lateinit var  materialLibTabWindow : PopupWindow

    companion object {
        /**
         * IMG_SORT_NAME and IMG_SORT_TIME are the values written to viewModel.documentOrder;
         * SELECT_IMAGE_KEY is used both as the fragment result key and as the bundle key.
         */
        const val IMG_SORT_NAME = "name"
        const val IMG_SORT_TIME = "time"
        const val SELECT_IMAGE_KEY = "SELECT_IMAGE_KEY"
    }

    private val navArgs: MaterialLibFragmentArgs by navArgs()

    override val viewBinding: FragmentMaterialLibBinding by viewBinding(CreateMethod.BIND)

    override val viewModel: MaterialLibVm by viewModels()

    /**
     * Builds both popups first, because the click listeners below use them, and finishes by
     * requesting the group list that fills the tabs.
     */
    override fun initView() {
        materialLibTabWindowBinding = MaterialLibTabWindowBinding.inflate(layoutInflater)
        uploadTimeSortBinding = UploadTimeSortWindowBinding.inflate(layoutInflater)
        // Outside touches do not dismiss these windows, so the full-screen masked and mask views
        // are the way a tap outside closes them.
        uploadTimeSortWindow = PopupWindow(
            uploadTimeSortBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
        ).apply {
            isFocusable = false
            isOutsideTouchable = false
            isTouchable = true
        }

        materialLibTabWindow = PopupWindow(
            materialLibTabWindowBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
        ).apply {
            isFocusable = false
            isOutsideTouchable = false
            isTouchable = true
        }

        // Attaches a 16 by 3 linear indicator (sizes passed through toPx) under the selected tab.
        viewBinding.tabLayout.apply tabLayout@{
            LinearIndicator().apply {
                bindTabLayout(this@tabLayout)
                setWidth(16.toPx())
                setHeight(3.toPx())
            }.bind()
        }

        viewBinding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = mutableImageSelectorPagingAdapter
            // With no item animator, rebinding a cell, for example when its selection changes,
            // does not run a change animation.
            itemAnimator = null
        }

        materialLibTabWindowBinding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = materialLibTabAdapter
        }

        // Open popups are dismissed before navigating up.
        viewBinding.backBtn.setOnClickListener {
            if(materialLibTabWindow.isShowing) {
                materialLibTabWindow.dismiss()
            }

            if(uploadTimeSortWindow.isShowing) {
                uploadTimeSortWindow.dismiss()
            }

            findNavController().navigateUp()
        }

        // Passes the size navigation argument to the image adapter before any page is shown.
        mutableImageSelectorPagingAdapter.imageSelectedSize = navArgs.size

        viewBinding.uploadTimeSortLayout.setOnClickListener {
            if(uploadTimeSortWindow.isShowing) {
                uploadTimeSortWindow.dismiss()
            }
            else {
                uploadTimeSortWindow.showAsDropDown(viewBinding.constraintLayout)
            }

            // After the toggle the masked view follows the window: visible while the sort popup is
            // open, gone once it closes.
            viewBinding.masked.visibility = (uploadTimeSortWindow.isShowing).run {
                if (this) View.VISIBLE else  View.GONE
            }
        }

        // The arrow icon and the mask track the dropdown: icon_order_arrows_up with the mask
        // visible when it opens, icon_order_arrows with the mask gone when it closes.
        viewBinding.showPopUpWindow.setOnClickListener {
            if(materialLibTabWindow.isShowing) {
                viewBinding.showPopUpWindow.setImageDrawable(R.drawable.icon_order_arrows.toDrawableRes())
                materialLibTabWindow.dismiss()
            }

            else {
                viewBinding.showPopUpWindow.setImageDrawable(R.drawable.icon_order_arrows_up.toDrawableRes())
                materialLibTabWindow.showAsDropDown(viewBinding.tabLayout)
            }

            viewBinding.mask.visibility = (materialLibTabWindow.isShowing).run {
                if (this) View.VISIBLE else  View.GONE
            }
        }

        viewBinding.mask.setOnClickListener {
            if(materialLibTabWindow.isShowing) {
                viewBinding.showPopUpWindow.setImageDrawable(R.drawable.icon_order_arrows.toDrawableRes())
                materialLibTabWindow.dismiss()
            }
            viewBinding.mask.visibility = View.GONE
        }
        // documentOrder is set before refresh so the reload uses time order, and the selection
        // list is cleared because the selected items belong to the earlier order.
        uploadTimeSortBinding.uploadTimeLayout.setOnClickListener {
            uploadTimeSortBinding.uploadTimeSelector.isSelected = true
            uploadTimeSortBinding.fileNameSelector.isSelected = false
            viewBinding.sortTypeTxt.text = uploadTimeSortBinding.uploadTimeTxt.text //上传时间
            viewModel.documentOrder = IMG_SORT_TIME
            viewBinding.masked.visibility = View.GONE
            uploadTimeSortWindow.dismiss()
            mutableImageSelectorPagingAdapter.refresh()
            mutableImageSelectorPagingAdapter.clearSelectedList()
        }

        uploadTimeSortBinding.fileNameLayout.setOnClickListener {
            uploadTimeSortBinding.uploadTimeSelector.isSelected = false
            uploadTimeSortBinding.fileNameSelector.isSelected = true
            viewBinding.sortTypeTxt.text = uploadTimeSortBinding.fileNameTxt.text//文件名称
            viewModel.documentOrder = IMG_SORT_NAME
            uploadTimeSortWindow.dismiss()
            viewBinding.masked.visibility = View.GONE
            mutableImageSelectorPagingAdapter.refresh()
            mutableImageSelectorPagingAdapter.clearSelectedList()
        }

        // Tapping the masked view closes the sort popup without changing documentOrder.
        viewBinding.masked.setOnClickListener {
            viewBinding.masked.visibility = View.GONE
            uploadTimeSortWindow.dismiss()
        }
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // it.position indexes into this list, which holds because the tabs and the
                // dropdown grid are built from the same list in requestApiObserve.
                val mResourceGroups = viewModel.resourceGroupList.value
                tab?.also {
                    // A new group always starts with an empty search and time order, and the sort
                    // popup's check marks are reset to match.
                    viewBinding.searchBar.setText("")
                    viewModel.documentRawName = ""
                    val group = mResourceGroups[it.position]
                    viewModel.documentGroupId = group.dataId
                    viewModel.documentOrder = IMG_SORT_TIME
                    uploadTimeSortBinding.uploadTimeSelector.isSelected = true
                    uploadTimeSortBinding.fileNameSelector.isSelected = false
                    viewBinding.sortTypeTxt.text = uploadTimeSortBinding.uploadTimeTxt.text
                    mutableImageSelectorPagingAdapter.refresh()

                    // The window is only open when the selection came from the dropdown grid
                    // through onSelectTab; it closes, restores the down arrow and highlights the
                    // chosen item.
                    if(materialLibTabWindow.isShowing) {
                        viewBinding.mask.visibility = View.GONE
                        viewBinding.showPopUpWindow.setImageDrawable(R.drawable.icon_order_arrows.toDrawableRes())
                        materialLibTabAdapter.updateItemForIndex(it.position)
                        materialLibTabWindow.dismiss()
                    }

                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        // Only the name filter changes here; group and order stay as they were before the refresh.
        viewBinding.searchBtn.setOnClickListener {
            val rawName = viewBinding.searchBar.text.toString()
            viewBinding.searchBar.clearFocus()
            viewModel.documentRawName = rawName
            mutableImageSelectorPagingAdapter.refresh()
            closeKeyboard()
        }

        viewBinding.root.setOnClickListener {
            closeKeyboard()
            viewBinding.searchBar.clearFocus()
        }

        // The result is only posted when at least one image is selected, but the screen navigates
        // up in both cases.
        viewBinding.submitBtn.setOnClickListener {
            val selectedImages = mutableImageSelectorPagingAdapter.selectedImageList
            if(selectedImages.isNotEmpty()) {
                setFragmentResult(SELECT_IMAGE_KEY, bundleOf(SELECT_IMAGE_KEY to selectedImages.gsonWithUri()))
            }

            findNavController().navigateUp()
        }

        // System back dismisses both windows, whether or not they are showing, then navigates up.
        onBackPress {
            materialLibTabWindow.dismiss()
            uploadTimeSortWindow.dismiss()
            findNavController().navigateUp()
        }

        //请求分组列表
        viewModel.requestResourceGroupList()
    }

    override fun requestApiObserve() {
        registerFlow {
            launch {
                // The loading dialog shows only while a refresh is in progress; every other
                // refresh state, including errors, dismisses it.
                mutableImageSelectorPagingAdapter.loadStateFlow.collectLatest { state ->
                    if (state.refresh == LoadState.Loading) {
                        showLoading()
                    }else {
                        dismissLoading()
                    }
                }
            }

            launch {
                viewModel.resourceGroupList.collectLatest {
                    // Tabs are rebuilt on each emission. Adding the first tab to an empty
                    // TabLayout selects it, which fires onTabSelected with position 0; for groups
                    // [A, B, C], documentGroupId becomes A.dataId and the image list refreshes.
                    val tabList = it.map { item->
                        viewBinding.tabLayout.newTab()
                            .setText(item.groupName)
                            .setContentDescription("")
                    }
                    viewBinding.tabLayout.removeAllTabs()
                    for (tab in tabList) {
                        viewBinding.tabLayout.addTab(tab)
                    }

                    // The text styler is bound again after each rebuild: selected tabs 18 and
                    // bold, others 16 and regular.
                    BaseText().apply {
                        bindTabLayout(viewBinding.tabLayout)
                        setSelectTextBold(true)
                        setNormalTextBold(false)
                        setNormalTextSize(16f)
                        setSelectTextSize(18f)
                    }.bind()

                    // The dropdown grid gets the same list, so adapter positions match tab
                    // positions.
                    materialLibTabAdapter.submitList(it)
                }
            }
            launch {
                viewModel.imageList.collectLatest {
                    // submitData suspends while the data is used; collectLatest cancels it when a
                    // newer PagingData arrives.
                    mutableImageSelectorPagingAdapter.submitData(it)
                }
            }
        }
    }

    /**
     * Selecting the tab runs onTabSelected, which applies the group and closes the dropdown. If
     * the position is already selected, TabLayout calls onTabReselected instead, which does
     * nothing here.
     */
    override fun onSelectTab(position: Int) {
        viewBinding.tabLayout.selectTab(viewBinding.tabLayout.getTabAt(position))
    }
}
