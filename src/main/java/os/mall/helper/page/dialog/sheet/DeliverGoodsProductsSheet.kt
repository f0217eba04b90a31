/*
 * Lists an order's products in a bottom sheet and hands back the ones whose edited quantity is
 * above zero. When an order id is set, the list comes from the view model's orderDetail flow.
 * Otherwise it comes from the list given to setProductsList. The result goes to the constructor's
 * listener if there is one. If not, it goes to the parent fragment as a JSON fragment result.
 */
package os.mall.helper.page.dialog.sheet

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.basic.components.adapter.OrderInfoProductAdapter
import os.basic.components.view.BaseDialogFragmentSheet
import os.basic.model.resp.order.OrderDetailResp
import os.basic.tools.SCREEN_HEIGHT
import os.basic.tools.toJson
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.mall.helper.R
import os.mall.helper.databinding.DeliveryGoodsProductsSheetBinding
import os.mall.helper.page.dialog.sheet.viewmodel.DeliverGoodsProductsVM

class DeliverGoodsProductsSheet(
    private val listener: OnDeliverGoodsProductsListener? = null
) : BaseDialogFragmentSheet() {

    companion object {
        /**
         * This is both the fragment result key and the bundle key; the value is the selected
         * products as a JSON string.
         */
        const val DELIVER_GOODS_PRODUCTS_KEY = "DELIVER_GOODS_PRODUCTS_KEY"
        const val DELIVER_GOODS_PRODUCTS_LIST = "DELIVER_GOODS_PRODUCTS_LIST"
    }

    private val binding by viewBinding<DeliveryGoodsProductsSheetBinding>()

    override fun layoutId(): Int = R.layout.delivery_goods_products_sheet

    internal lateinit var viewModel: DeliverGoodsProductsVM

    internal val orderInfoProductAdapter by lazy {
        OrderInfoProductAdapter(
            true
        )
    }

    internal val orderProductsList = mutableListOf<OrderDetailResp>()

    private var orderId = ""

    /**
     * This is 63% of the screen height, read once when the sheet is created; a 2000 px screen
     * gives 1260 px.
     */
    private val dialogHeight = (SCREEN_HEIGHT() * 0.63f).toInt()

    override fun getDialogHeight(): Int = dialogHeight

    override fun initView() {
        viewModel = ViewModelProvider(this)[DeliverGoodsProductsVM::class.java]
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = null
            adapter = orderInfoProductAdapter
        }
        //提交发货信息
        binding.submitBtn.setOnClickListener {
            try {
                // Only rows with a positive edited quantity are sent: quantities 0, 2 and 1 give
                // two products.
                val list = orderInfoProductAdapter.currentList.filter {
                    //取出商品数量大于0的数据
                    it.initEditProductNum > 0
                }
                if (list.isEmpty()) {
                    showGeneral(R.string.product_add_empty_tip.toStringRes())
                    return@setOnClickListener
                }
                // The sheet is dismissed before the result is handed to the listener or parent.
                dismiss()
                listener?.apply {
                    onDeliverGoodsProducts(list)
                } ?: run {
                    //没有监听时通过父Fragment回传选中的商品
                    val parentFragment = requireParentFragment()
                    parentFragment.setFragmentResult(
                        DELIVER_GOODS_PRODUCTS_KEY,
                        bundleOf(DELIVER_GOODS_PRODUCTS_KEY to list.toJson())
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //取消
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
        //关闭弹窗
        binding.closeBtn.setOnClickListener {
            dismiss()
        }
        // The order request is made only here, so setOrderId has to be called before the view is
        // set up.
        if (orderId.isNotBlank()) {
            viewModel.requestOrderMapping(orderId)
        }
    }

    override fun requestApiObserve() {
        registerFlow {
            launch {
                viewModel.orderDetail.collectLatest {
                    // With no order id, the emitted value is ignored and the list from
                    // setProductsList is shown instead, which happens only once orderDetail emits.
                    if (orderId.isNotBlank()) {
                        orderInfoProductAdapter.submitList(it)
                    } else {
                        orderInfoProductAdapter.submitList(orderProductsList)
                    }
                }
            }
        }
    }

    fun setProductsList(list: List<OrderDetailResp>) {
        // This replaces any earlier contents; later changes to the caller's list don't reach this
        // copy.
        orderProductsList.clear()
        orderProductsList.addAll(list)
    }

    fun setOrderId(orderId: String) {
        this.orderId = orderId
    }

    interface OnDeliverGoodsProductsListener {

        fun onDeliverGoodsProducts(products: List<OrderDetailResp>)
    }
}
