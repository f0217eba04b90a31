/*
 * Collects a shipment's courier company and tracking number for one order in a bottom sheet, then
 * submits the delivery through InputLogisticsVM. The opener hands in the order id and, optionally,
 * the product lines before the sheet is shown, because initView asks the view model for the
 * order's products using whatever id is set then. The number can be typed or scanned, and the
 * company can be picked from a list or recognised from the number. Results come back from the view
 * model's flows, and the submit outcome closes the sheet after notifying the listener on success.
 */
package os.mall.helper.page.dialog.sheet

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.basic.components.view.BaseDialogFragmentSheet
import os.basic.components.view.NetResource
import os.basic.model.req.DeliveryDetail
import os.basic.model.resp.order.OrderDetailResp
import os.basic.tools.SCREEN_HEIGHT
import os.basic.tools.toast.showToast
import os.mall.helper.R
import os.mall.helper.databinding.InputLogisticsSheetBinding
import os.mall.helper.page.dialog.listener.InputLogisticsEvent
import os.mall.helper.page.dialog.sheet.viewmodel.InputLogisticsVM

class InputLogisticsSheet(private val inputLogisticsEvent: InputLogisticsEvent? = null) : BaseDialogFragmentSheet(), ScanCodeSheet.OnScanCodeEvent {

    private val binding by viewBinding<InputLogisticsSheetBinding>(CreateMethod.BIND)

    /**
     * Passes this sheet as the scan callback, so a scan result arrives in onScanCodeSuccess.
     */
    private val scanCodeSheet by lazy { ScanCodeSheet(this) }

    private lateinit var viewModel: InputLogisticsVM

    /**
     * 需要绑定的订单号
     */
    private var orderId = ""

    /**
     * 订单明细
     */
    private val orderProducts = mutableListOf<OrderDetailResp>()

    /**
     * 物流信息修改
     */
    private val logisticsCompanySheet by lazy {
        LogisticsCompanySheet {
            binding.logisticsName.setText(it.trim())
        }
    }

    /**
     * Takes 63% of the screen height, so a 2000 px screen gives a 1260 px sheet.
     */
    private val dialogHeight = (SCREEN_HEIGHT() * 0.63f).toInt()

    override fun getDialogHeight() = dialogHeight

    override fun layoutId() = R.layout.input_logistics_sheet

    override fun initView() {
        // The system rebuilds a shown dialog after a restart without what its opener handed in: the
        // rebuilt one closes.
        if (inputLogisticsEvent == null) dismiss()

        binding.logisticsName.setText("")
        binding.logisticsNumber.setText("")

        viewModel = ViewModelProvider(this).get(InputLogisticsVM::class.java)

        binding.cancelBtn.setOnClickListener { dismiss() }

        //将输入框中默认的内容进行清空
        binding.logisticsName.setText("")
        binding.logisticsNumber.setText("")

        //输入框数字监听
        binding.logisticsNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // Nine characters is the same minimum that submit enforces, so recognition runs
                // only on numbers that could be sent. It runs again on every edit at or above that
                // length.
                if(text.length >= 9) {
                    viewModel.requestCodeDiscern(text)
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.scanTxt.setOnClickListener {
            scanCodeSheet.setScanType(ScanType.BAR_CODE)
            scanCodeSheet.show(childFragmentManager, "SCAN_CODE_SHEET")
        }

        binding.logisticsNameLayout.setOnClickListener {
            logisticsCompanySheet.show(childFragmentManager, "LOGISTICS_COMPANY_SHEET")

        }

        binding.submitBtn.setOnClickListener {

            val name = binding.logisticsName.text.toString()
            val number = binding.logisticsNumber.text.toString()
            if(number.length<9){
                showToast("物流单号格式有误")
                return@setOnClickListener
            }
            if(name.isBlank()){
                showToast("物流公司不能为空")
                return@setOnClickListener
            }else if(orderId.isBlank()){
                showToast("订单号不能为空")
                return@setOnClickListener
            }else{
                if(orderProducts.isEmpty()){
                    showToast("订单商品为空")
                    return@setOnClickListener
                }
            }

            // Product lines whose returnStatus is "7" are left out, and each remaining line sends
            // its initEditProductNum with its dataId.
            val products = orderProducts
                .filter { it.returnStatus != "7" }
                .map { DeliveryDetail(it.initEditProductNum, it.dataId) }

            viewModel.requestDeliverExpressGoods(orderId, products, number, name)
        }

        // Uses the orderId set before the sheet was shown, so setOrderId must be called first.
        viewModel.requestOrderMapping(orderId)

        viewModel.requestCompanyList()
    }

    override fun requestApiObserve() {

        registerFlow {

            launch {

                // collectLatest drops an unfinished handling when a newer list arrives. Only the
                // first recognised company fills the name field, and an empty list leaves the
                // field as it was.
                viewModel.codeDiscernList.collectLatest {

                    if (it.isNotEmpty()) {
                        binding.logisticsName.setText(it[0].name)
                    }

                }
            }

            launch {

                viewModel.orderDetail.collectLatest {

                    // Fetched lines are used only when the opener supplied none through
                    // setDeliveryList, so a supplied list takes precedence. Each line gets
                    // buyCount minus shippedNum: 5 bought and 2 shipped gives 3 and the line is
                    // kept, while 2 bought and 2 shipped gives 0 and the line is dropped.
                    if (orderId.isNotBlank() && orderProducts.isEmpty()) {
                        it.forEach { item ->
                            item.initEditProductNum = (item.buyCount - item.shippedNum)
                        }

                        val products = it
                            .filter { item -> item.initEditProductNum > 0 }

                        orderProducts.addAll(products)

                    }

                }

            }

            launch {

                viewModel.companyList.collectLatest { item ->
                    if (item.isNotEmpty()) {
                        logisticsCompanySheet.setCompanyList(item)
                    }
                }

            }

        }

    }

    override fun sharedFlowObserve() {

        registerSharedFlow {

            viewModel.deliverExpressGoods.collectLatest {

                when (it) {

                    is NetResource.Loading -> showLoading()

                    is NetResource.Error -> {
                        // An error also closes the sheet, so the user must reopen it to retry.
                        dismissLoading()
                        showToast(it.message)
                        dismiss()
                    }

                    is NetResource.Success -> {
                        // The listener hears of success before the sheet closes, while the opener
                        // is still attached.
                        inputLogisticsEvent?.onDeliverySuccess()
                        showToast(R.string.send_goods_success)
                        dismissLoading()
                        dismiss()
                    }

                }

            }

        }

    }

    /**
     * 配置需要发货的订单号
     */
    fun setOrderId(orderId: String) {
        this.orderId = orderId
    }

    /**
     * 设置需要发货的订单商品明细
     */
    fun setDeliveryList(list: List<OrderDetailResp>) {
        // Replaces rather than appends, so calling it twice keeps only the latest list.
        orderProducts.apply {
            clear()
            addAll(list)
        }
    }

    override fun onScanCodeSuccess(data: String) {
        binding.logisticsNumber.apply {
            // Setting the text fires the number watcher, so a scanned code of nine or more
            // characters also triggers company recognition.
            setText(data)
            // Extends the selection to the end of the scanned text.
            extendSelection(data.length)
        }
    }

    companion object {
        const val SCAN_TYPE = "SCAN_TYPE"
    }

}
