/*
 * Shows a fixed-height, non-draggable bottom sheet listing delivery entries for one order. The
 * caller sets the order id through setOrderId before the sheet builds its view. initView then asks
 * the view model for the express location and shows a loading indicator until either finish
 * callback hides it. Results arrive through the view model's expressLocation flow, which
 * requestApiObserve collects and hands to the adapter in reversed order.
 */
package os.mall.helper.page.dialog.sheet

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.basic.components.adapter.DeliveryInfoAdapter
import os.basic.components.view.BaseDialogFragmentSheet
import os.basic.tools.SCREEN_HEIGHT
import os.mall.helper.R
import os.mall.helper.databinding.DeliveryInfoSheetBinding
import os.mall.helper.page.dialog.sheet.viewmodel.DeliveryInfoViewModel

class DeliveryInfoSheet : BaseDialogFragmentSheet() {

    private lateinit var viewModel: DeliveryInfoViewModel
    private val deliveryInfoAdapter by lazy { DeliveryInfoAdapter() }
    private val binding: DeliveryInfoSheetBinding by viewBinding(createMethod = CreateMethod.BIND)
    private var orderId = ""

    override fun layoutId(): Int = R.layout.delivery_info_sheet

    /**
     * Computed once, when the sheet is constructed: if SCREEN_HEIGHT() returns 2000, the sheet is
     * 900 tall.
     */
    private val dialogHeight = (SCREEN_HEIGHT() * 0.45f).toInt()
    override fun getDialogHeight(): Int = dialogHeight
    override fun initView() {
        viewModel = ViewModelProvider(this)[DeliveryInfoViewModel::class.java]

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = deliveryInfoAdapter
        }

        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        // A blank id, as when setOrderId was never called, sends no request and leaves the list
        // empty.
        if (orderId.isNotBlank()) {
            viewModel.requestExpressLocation(
                orderId,
                { showLoading() },
                { dismissLoading() },
                { dismissLoading() }
            )
        }
    }

    override fun requestApiObserve() {
        super.requestApiObserve()
        registerFlow {
            launch {
                viewModel.expressLocation.collectLatest {
                    try {
                        // An empty emission is ignored, so any list already shown stays on screen.
                        if (it.isNotEmpty()) {
                            deliveryInfoAdapter.submitList(it.reversed())
                            // Scrolls to the final row, which holds the first element of the
                            // emitted list once it has been reversed.
                            binding.recyclerView.smoothScrollToPosition(deliveryInfoAdapter.itemCount - 1)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun setOrderId(orderId: String) {
        this.orderId = orderId
    }
    override fun isDraggable(): Boolean = false
}
