/*
 * A dialog that collects one stock adjustment and sends it through StockAdjustVm. The caller first
 * passes the goods, its SKU rules, the select-all choice and the store id to setCurrentProduct.
 * The mode buttons write integer codes into the view model, and two collected flows redraw the
 * buttons and inputs from those codes. On submit, the request targets either the whole goods or
 * each listed SKU. The result flow shows loading, then on success dismisses the dialog and posts
 * an empty fragment result to the parent under STOCK_ADJUST_KEY; on error it shows the message and
 * dismisses.
 */
package os.mall.helper.page.dialog

import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import os.basic.components.view.BaseDialogFragment
import os.basic.components.view.NetResource
import os.basic.model.req.OwnerAdjustGoods
import os.basic.model.req.OwnerAdjustGoodsItem
import os.basic.model.req.OwnerAdjustReq
import os.basic.model.resp.collect.GoodsStockRespList
import os.basic.model.resp.collect.SpecsPriceRule
import os.basic.tools.toStringRes
import os.basic.tools.componentsext.closeKeyboard
import os.basic.tools.toast.showGeneral
import os.basic.tools.toast.showToast
import os.mall.helper.R
import os.mall.helper.databinding.StockAdjustDialogBinding
import os.mall.helper.page.dialog.viewmodel.StockAdjustVm

class StockAdjustDialog :
    BaseDialogFragment<StockAdjustDialogBinding>(R.layout.stock_adjust_dialog) {
    override val binding: StockAdjustDialogBinding by viewBinding(CreateMethod.BIND)

    override var isClickBackgroundDismiss: Boolean = false

    /**
     * Whole-goods target, used only when select-all is on; null means only SKU-level requests can
     * be built.
     */
    private var goodsStockRespList: GoodsStockRespList? = null

    private var isSelectAllRules = false

    /**
     * The dialog's own copy of the SKU rules, refilled by setCurrentProduct.
     */
    private val goodsItemList: MutableList<SpecsPriceRule> = mutableListOf()

    private var storeId = ""

    lateinit var stockAdjustVm: StockAdjustVm


    companion object {
        /**
         * Key under which the parent fragment receives an empty bundle once an adjustment
         * succeeds.
         */
        const val STOCK_ADJUST_KEY = "STOCK_ADJUST_KEY"
    }


    override fun initView() {
        // Scoped to this dialog fragment, so its mode codes are not shared with the parent's view
        // model.
        stockAdjustVm = ViewModelProvider(this)[StockAdjustVm::class.java]
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
        // Mode codes: 1 is incremental and 2 is cover (overwrite), matching how the flows and the
        // submit handler read updateStock.
        binding.incrementUpdateBtn.setOnClickListener { stockAdjustVm.updateStock(1) }
        binding.coverUpdateBtn.setOnClickListener { stockAdjustVm.updateStock(2) }
        // Direction codes: 1 is add and 2 is subtract, read from updateNumber.
        binding.adjustAddBtn.setOnClickListener { stockAdjustVm.updateNumber(1) }
        binding.adjustSubBtn.setOnClickListener { stockAdjustVm.updateNumber(2) }

        binding.adjustAddInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Only the exact text "0" is replaced; the setText call re-enters this watcher
                // with "1", which does not match, so it does not loop.
                if (p0.toString() == "0") {
                    binding.adjustAddInput.setText("1")
                    showGeneral(toStringRes(R.string.stock_update_tip_add))
                }
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
        binding.adjustSubInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (p0.toString() == "0") {
                    binding.adjustSubInput.setText("1")
                    showGeneral(toStringRes(R.string.stock_update_tip_sub))
                }
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        binding.submitBtn.setOnClickListener {
            val addNumber = binding.adjustAddInput.text.toString()
            val subNumber = binding.adjustSubInput.text.toString()
            val coverNumber = binding.coverInput.text.toString()
            // Example: direction 2 in incremental mode sends the subtract input; in cover mode
            // (updateStock 2) the cover input is sent whatever the direction.
            val count = if (stockAdjustVm.updateNumber.value == 1) addNumber else subNumber
            val inputNumber = if (stockAdjustVm.updateStock.value == 2) coverNumber else count
            // The warning text follows the direction code, even in cover mode.
            val tip = if (stockAdjustVm.updateNumber.value == 1) toStringRes(R.string.adjust_input_add_tip) else toStringRes(
                R.string.adjust_input_sub_tip
            )
            // Only an empty amount is rejected here; any other text is sent as entered.
            if (inputNumber.isEmpty()) {
                showGeneral(tip)
                return@setOnClickListener
            }
            val productList = goodsStockRespList?.let {
                listOf(OwnerAdjustGoods(it.goodsId, storeId))
            }
            // A whole-goods request needs both a goods object and select-all; otherwise each
            // stored SKU rule becomes one item with the same store id.
            if (goodsStockRespList != null && isSelectAllRules) {
                stockAdjustVm.requestOwnerAdjust(
                    OwnerAdjustReq(
                        stockAdjustVm.updateStock.value,
                        stockAdjustVm.updateNumber.value,
                        inputNumber,
                        stockStore = storeId,
                        goodsList = productList.orEmpty()
                    )
                )
            } else {
                val skuList = goodsItemList.map { OwnerAdjustGoodsItem(it.goodsItemId, storeId) }
                stockAdjustVm.requestOwnerAdjust(
                    OwnerAdjustReq(
                        stockAdjustVm.updateStock.value,
                        stockAdjustVm.updateNumber.value,
                        inputNumber,
                        stockStore = storeId,
                        itemList = skuList
                    )
                )
            }
        }
        // Tapping outside the inputs drops focus from the add and subtract fields and hides the
        // keyboard.
        binding.root.setOnClickListener {
            binding.adjustAddInput.clearFocus()
            binding.adjustSubInput.clearFocus()
            closeKeyboard()

        }
        registerFlow {
            launch {
                stockAdjustVm.updateStock.collectLatest {
                    binding.incrementUpdateBtn.isSelected = it == 1
                    binding.coverUpdateBtn.isSelected = it == 2
                    // In cover mode the mask and the cover input are shown together.
                    binding.whiteMask.isVisible = it == 2
                    binding.coverInputLayout.isVisible = it == 2
                }
            }
            launch {
                stockAdjustVm.updateNumber.collectLatest {
                    binding.adjustAddBtn.isSelected = it == 1
                    binding.adjustSubBtn.isSelected = it == 2
                    // Exactly one of the add and subtract inputs is visible for codes 1 and 2.
                    binding.addAddInputLayout.isVisible = it == 1
                    binding.addSubInputLayout.isVisible = it == 2


                }
            }
            launch {
                stockAdjustVm.isRequestAdjustSuccess().collectLatest {
                    when (it) {
                        is NetResource.Loading -> {
                            showLoading()
                        }

                        is NetResource.Success -> {
                            closeKeyboard()
                            dismissLoading()
                            dismiss()
                            showToast(R.string.adjust_success)
                            // requireParentFragment throws if this dialog was not shown from a
                            // parent fragment.
                            requireParentFragment().setFragmentResult(STOCK_ADJUST_KEY, bundleOf())
                        }

                        is NetResource.Error -> {
                            dismissLoading()
                            showToast(it.message)
                            dismiss()
                        }
                    }
                }
            }
        }

    }

    /**
     * Replaces all stored target state; the SKU rules are copied into goodsItemList, so later
     * changes to the caller's list do not reach the request.
     */
    fun setCurrentProduct(
        data: GoodsStockRespList? = null,
        goodsItemList: List<SpecsPriceRule>,
        isSelectAll: Boolean = false,
        currentStoreId: String
    ) {
        goodsStockRespList = data
        isSelectAllRules = isSelectAll
        storeId = currentStoreId
        this.goodsItemList.clear()
        this.goodsItemList.addAll(goodsItemList)
    }
}
