/*
 * Shows a list of order items in an editable RecyclerView and sends the edited list back to the
 * previous screen. During setup it listens for a fragment result under "PRODUCT_LIST_KEY", decodes
 * its JSON with Gson into OrderDetailResp items and submits them to RepairPriceDiffAdapter. On
 * submit it first clears focus from the edit fields in the visible rows and hides the keyboard,
 * then reads the adapter's currentList, publishes it as JSON under REPAIR_PRICE_DIFFERENCES_KEY
 * and navigates up.
 */
package os.mall.helper.page.fragment.order

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import os.basic.components.adapter.RepairPriceDiffAdapter
import os.basic.components.view.BaseFragment
import os.basic.model.resp.order.OrderDetailResp
import os.basic.tools.componentsext.closeKeyboard
import os.basic.tools.componentsext.safely
import os.basic.tools.toJson
import os.mall.helper.R
import os.mall.helper.databinding.FragmentRepairPriceDifferencesFrgBinding
import os.mall.helper.page.fragment.order.viewmodel.RepairPriceDifferencesVm

class RepairPriceDifferencesFrg : BaseFragment<FragmentRepairPriceDifferencesFrgBinding, RepairPriceDifferencesVm>(R.layout.fragment_repair_price_differences_frg) {

    companion object {
        /**
         * This one string is both the fragment result request key and the bundle key, so the
         * receiving screen must use it for both.
         */
        const val REPAIR_PRICE_DIFFERENCES_KEY = "REPAIR_PRICE_DIFFERENCES_KEY"
    }

    override val viewBinding: FragmentRepairPriceDifferencesFrgBinding by viewBinding(CreateMethod.BIND)
    override val viewModel: RepairPriceDifferencesVm by viewModels()

    /**
     * It is assigned in initView, so any use before initView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var repairPriceDiffAdapter: RepairPriceDiffAdapter

    override fun initView() {
        repairPriceDiffAdapter = RepairPriceDiffAdapter()
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = repairPriceDiffAdapter
        }
        viewBinding.backBtn.setOnClickListener {
            findNavController().navigateUp()
        }
        viewBinding.submitBtn.setOnClickListener {
            clearEditTextFocus(viewBinding.recyclerView)
            // The list is read only after focus has been cleared, so the clear happens before the
            // list is serialised.
            val repairPriceDiff = repairPriceDiffAdapter.currentList
            setFragmentResult(REPAIR_PRICE_DIFFERENCES_KEY, bundleOf(REPAIR_PRICE_DIFFERENCES_KEY to repairPriceDiff.toJson()))
            findNavController().navigateUp()
        }
        // FragmentManager keeps the latest result for a key until a listener is set, so a list
        // sent before this registration is still delivered.
        setFragmentResultListener("PRODUCT_LIST_KEY") { _, bundle ->
            val productList = bundle.getString("PRODUCT_LIST_KEY").safely()
            // The value "0" means there is no list, and the adapter keeps whatever it already
            // shows.
            if (productList != "0") {
                val type = object : TypeToken<List<OrderDetailResp>>() {}.type
                val list = Gson().fromJson<List<OrderDetailResp>>(productList, type)
                repairPriceDiffAdapter.submitList(list)
            }
        }
    }

    private fun clearEditTextFocus(recyclerView: RecyclerView) {
        // The cast only works because initView installs a LinearLayoutManager; any other layout
        // manager would throw ClassCastException here.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        val lastPosition = layoutManager.findLastVisibleItemPosition()

        // With no visible rows both positions are -1, so the loop runs once with -1, gets a null
        // holder and skips it. Off-screen rows have no bound holder and are not touched.
        for (position in firstPosition..lastPosition) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
            if (viewHolder is RepairPriceDiffAdapter.ViewHolder) {
                viewHolder.clearEditTextFocus()
            }
        }
        closeKeyboard()
    }
}
