/*
 * Lets the user lower the price of one order. It loads the order's master data, delivery rows and
 * product rows through the view model, shows them in two lists with editable discount fields, and
 * shows a live pay total. A touch-down on the screen, or a tap on the free-shipping toggle, clears
 * edit focus and recomputes that total. Submitting emits the total discount and opens a confirm
 * dialog. Confirming sends the modify-price request; on success the fragment posts an empty result
 * under EDIT_PRICE_KEY and navigates up.
 */
package os.mall.helper.page.fragment.order

import android.view.MotionEvent
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.math.BigDecimal
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import os.basic.components.adapter.OrderFreeShippingDescAdapter
import os.basic.components.adapter.OrderProductsAdapter
import os.basic.components.custom.OrderTopBar
import os.basic.components.view.BaseFragment
import os.basic.components.view.NetResource
import os.basic.model.bean.DeliveryAddress
import os.basic.tools.toStringRes
import os.basic.tools.componentsext.closeKeyboard
import os.basic.tools.componentsext.formatNumber
import os.basic.tools.componentsext.setRichTextWithPrefixAndSizes
import os.basic.tools.toast.showToast
import os.mall.helper.R
import os.mall.helper.databinding.FragmentEditPriceBinding
import os.mall.helper.page.dialog.EditPriceDialog
import os.mall.helper.page.dialog.listener.EditPriceDialogEvent
import os.mall.helper.page.fragment.order.viewmodel.EditPriceViewModel

class EditPriceFragment : BaseFragment<FragmentEditPriceBinding, EditPriceViewModel>(R.layout.fragment_edit_price), EditPriceDialogEvent {

    /**
     * Set once in initView from the navigation argument; while it is null, neither the order load
     * nor the price change is requested.
     */
    private var orderId: String? = null

    companion object {
        /**
         * The result bundle sent under this key is empty, so it only signals to the caller that a
         * price change succeeded.
         */
        const val EDIT_PRICE_KEY = "EDIT_PRICE_KEY"
    }

    private val navArgs by navArgs<EditPriceFragmentArgs>()
    private val orderFreeShippingDescAdapter = OrderFreeShippingDescAdapter()
    private val orderProductsAdapter = OrderProductsAdapter()
    /**
     * Built on first use; the fragment passes itself as the EditPriceDialogEvent, so the dialog's
     * confirm comes back through onConfirmBtnClick.
     */
    private val editPriceDialog by lazy { EditPriceDialog(this) }

    override val viewBinding: FragmentEditPriceBinding by viewBinding<FragmentEditPriceBinding>(CreateMethod.BIND)
    override val viewModel: EditPriceViewModel by viewModels()

    override fun initView() {
        // The lists and details pass the order's JSON, the pay list and express detail its id.
        orderId = navArgs.orderData.let {
            // A value starting with "{" is parsed and its dataId field read as a string, so
            // {"dataId":"A1"} gives A1; any other value is used as the id unchanged.
            if (it.startsWith("{")) Gson().fromJson(it, JsonObject::class.java)["dataId"].asString else it
        }
        viewBinding.topBar.Builder()
            .setTitleStyle(OrderTopBar.TitleStyle.LEFT_TITLE)
            .setTitle(R.string.edit_price.toStringRes())
            .setOnBackEvent { findNavController().navigateUp() }
            .build()

        viewBinding.deliveryRecyclerView.apply {
            // GridLayoutManager extends LinearLayoutManager, which lets clearEditTextFocus cast
            // both lists' managers the same way.
            layoutManager = GridLayoutManager(requireContext(), 1)
            adapter = orderFreeShippingDescAdapter
        }

        viewBinding.productRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = orderProductsAdapter
        }

        viewBinding.submitBtn.setOnClickListener {
            // Recomputing first drops focus from the row fields and refreshes the shown total
            // before the discount sums are taken for submit.
            calculatePrice()
            onSubmitBtnClick()
        }

        // Each listener returns the false from viewOnTouchClearFocus, so the touch still reaches
        // the view for scrolling and clicks; only a recalculation is added.
        viewBinding.scrollView.setOnTouchListener { _, event -> viewOnTouchClearFocus(event) }
        viewBinding.linearLayout.setOnTouchListener { _, event -> viewOnTouchClearFocus(event) }
        viewBinding.deliveryRecyclerView.setOnTouchListener { _, event -> viewOnTouchClearFocus(event) }
        viewBinding.productRecyclerView.setOnTouchListener { _, event -> viewOnTouchClearFocus(event) }
        viewBinding.root.setOnTouchListener { _, event -> viewOnTouchClearFocus(event) }
        viewBinding.freeShippingSelectBtn.setOnClickListener {
            // Flips the toggle and tells the delivery adapter the new state, then recomputes with
            // the changed state.
            it.isSelected = !it.isSelected
            orderFreeShippingDescAdapter.switchFreeShippingDescVhFocus(it.isSelected)
            calculatePrice()
        }

        // Starts the load whose results arrive through the flows collected in requestApiObserve.
        orderId?.also { viewModel.requestOrderMaster(it) }
    }

    override fun requestApiObserve() {

        registerFlow {

            launch {
                viewModel.deliveryList.collectLatest { list ->
                    viewBinding.deliveryListTop.isVisible = list.isNotEmpty()
                    // The total is recomputed in the commit callback, after currentList holds the
                    // new rows, so the sum never uses the old list.
                    orderFreeShippingDescAdapter.submitList(list) {
                        calculatePrice()
                    }
                }
            }

            launch {
                viewModel.orderMaster.collectLatest { orderMasterInfo ->
                    when (orderMasterInfo) {
                        is NetResource.Error -> {
                            dismissLoading()
                            showToast(orderMasterInfo.message)
                        }
                        is NetResource.Loading -> {
                            showLoading()
                        }
                        is NetResource.Success -> {
                            dismissLoading()
                            // A deliveryAddress that does not parse is caught and printed; the
                            // lists keep working without an address.
                            try {
                                orderMasterInfo.data?.also {
                                    it.deliveryAddress?.also { json ->
                                        val address = Gson().fromJson(json, DeliveryAddress::class.java)
                                        orderFreeShippingDescAdapter.setDeliveryAddress(address)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

            launch {
                viewModel.orderDetail.collectLatest { productList ->
                    orderProductsAdapter.submitList(productList)
                }
            }

            launch {
                viewModel.isEditPriceSuccess.collectLatest { requester ->
                    when (requester) {
                        is NetResource.Loading -> {
                            showLoading()
                        }
                        is NetResource.Success -> {
                            dismissLoading()
                            // Posted before navigating up so the previous screen receives it when
                            // it resumes.
                            setFragmentResult(EDIT_PRICE_KEY, bundleOf())
                            findNavController().navigateUp()
                        }
                        else -> {
                            // Error and any other state only close the loading view; no message is
                            // shown here.
                            dismissLoading()
                        }
                    }
                }
            }

            launch {
                viewModel.paymentActualAmount.collectLatest { totalAmount ->
                    viewBinding.payTotalAmountPrice.setRichTextWithPrefixAndSizes("¥ ", totalAmount.formatNumber(), 14, 18, 14)
                }
            }

        }

    }

    /**
     * Only visible rows are reached; on an empty list both positions are -1, the holder lookup for
     * -1 returns null and nothing happens. The keyboard is closed in every case.
     */
    private fun clearEditTextFocus(rv: RecyclerView) {
        (rv.layoutManager as LinearLayoutManager).apply {
            for (position in findFirstVisibleItemPosition()..findLastVisibleItemPosition()) {
                rv.findViewHolderForAdapterPosition(position)?.also {
                    if (it is OrderFreeShippingDescAdapter.OrderFreeShippingDescVh) {
                        it.clearEditTextFocus()
                    }
                    if (it is OrderProductsAdapter.ViewHolder) {
                        it.clearEditTextFocus()
                    }
                }
            }
        }
        closeKeyboard()
    }

    /**
     * Recalculates on touch-down only and always returns false, leaving the event unconsumed.
     */
    private fun viewOnTouchClearFocus(event: MotionEvent) : Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                calculatePrice()
            }
        }
        return false
    }

    /**
     * Adds every delivery and product row's businessDiscountAmount as BigDecimal and subtracts the
     * sum from the view model's totalAmount. For example, 100.00 with a delivery discount of 5 and
     * product discounts of 10 and 2.5 gives 82.50. That result passes through formatNumber and
     * goes to the view model as a Double.
     */
    fun calculatePrice() {
        var business_total_discount = BigDecimal("0")
        var commodity_total_discount = BigDecimal("0")
        // Focus and keyboard are dropped before the rows are read.
        clearEditTextFocus(viewBinding.deliveryRecyclerView)
        clearEditTextFocus(viewBinding.productRecyclerView)

        orderFreeShippingDescAdapter.currentList.forEach {
            business_total_discount += BigDecimal(it.businessDiscountAmount)
        }
        orderProductsAdapter.currentList.forEach {
            commodity_total_discount += BigDecimal(it.businessDiscountAmount)
        }

        val totalDiscount = business_total_discount + commodity_total_discount
        // toPlainString keeps the value out of exponent form such as 1E+2 before it reaches
        // formatNumber.
        val payAmount = viewModel.totalAmount.value.minus(totalDiscount).toPlainString().formatNumber().toDouble()

        viewModel.emitDataToPaymentActualAmount(payAmount)
    }


    /**
     * Computes the discount sent to the view model for the confirm dialog. Delivery rows here use
     * getCurrentDiscountAmount with the free-shipping state, whereas calculatePrice reads their
     * businessDiscountAmount.
     */
    private fun onSubmitBtnClick() {

        val isFreeShipping = viewBinding.freeShippingSelectBtn.isSelected

        /**
         * current item of delivery items list property: currentDiscountAmount
         *
         * productList's item property: businessDiscountAmount - it means discount
         * */
        val deliveryList = orderFreeShippingDescAdapter.currentList
        val productList = orderProductsAdapter.currentList

        // Both sums start from 0.00, so empty lists give a total discount of "0.00".
        val business_total_discount = deliveryList.fold(BigDecimal("0.00")) { total, item ->
            total + item.getCurrentDiscountAmount(isFreeShipping)
        }

        val commodity_total_discount = productList.fold(BigDecimal("0.00")) { total, item ->
            total + BigDecimal(item.businessDiscountAmount)
        }

        val totalDiscount = (commodity_total_discount + business_total_discount).toPlainString()

        // Stored in the view model before the dialog opens.
        viewModel.emitDataToTotalDiscountAmount(totalDiscount)

        if (totalDiscount.isNotBlank()) {
            editPriceDialog.show(childFragmentManager, "EDIT_PRICE_DIALOG")
        }

    }

    /**
     * Sends the adapters' current rows as they are; the edited discounts travel inside those row
     * objects.
     */
    private fun onConfirmEditPrice() {
        val deliveryList = orderFreeShippingDescAdapter.currentList
        val productList = orderProductsAdapter.currentList
        orderId?.also {
            viewModel.requestModifyPrice(it, deliveryList, productList)
        }
    }

    /**
     * Called by EditPriceDialog when the user confirms.
     */
    override fun onConfirmBtnClick() {
        onConfirmEditPrice()
    }

}
