/*
 * Shows one pickup order's details and lets staff verify it or trigger a print check for it. The
 * order arrives as JSON in the navigation arguments, and its id is handed to the view model, which
 * loads the order master and product lists. The fragment renders whatever the view model's flows
 * emit. Because orderTopBar is lateinit, it must be built in initView before an order-master
 * success reaches the observer. A verification success is reported to the parent fragment as a
 * fragment result, and then the page closes.
 */
package os.mall.helper.page.fragment.order.pickup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.gson.Gson

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import os.basic.components.adapter.OrderInfoDescAdapter
import os.basic.components.adapter.OrderInfoProductAdapter
import os.basic.components.adapter.OrderInfoProductDescAdapter
import os.basic.components.custom.CommonTipDialog
import os.basic.components.custom.OrderTopBar
import os.basic.components.view.BaseFragment
import os.basic.components.view.NetResource
import os.basic.model.resp.order.ManagerOrderResp
import os.basic.model.resp.order.OrderMasterStatusType
import os.basic.tools.componentsext.mobileMask
import os.basic.tools.componentsext.safely
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.basic.tools.toast.showToast
import os.mall.helper.R
import os.mall.helper.databinding.FragmentPickUpInfoBinding

/**
 *@description: 自提单详情
 */

class PickUpInfoFragment: BaseFragment<FragmentPickUpInfoBinding, PickUpInfoVm>(R.layout.fragment_pick_up_info) {

    override val viewModel: PickUpInfoVm by viewModels()
    override val viewBinding: FragmentPickUpInfoBinding by viewBinding(CreateMethod.BIND)
    private lateinit var orderTopBar: OrderTopBar.Builder
    private val navArgs: PickUpInfoFragmentArgs by navArgs()
    /**
     * Stays null when the JSON argument cannot be parsed; in that case no order id is set and no
     * order request is sent.
     */
    private var orderData: ManagerOrderResp.ManagerOrderData? = null
    private val orderInfoProductAdapter by lazy { OrderInfoProductAdapter(false)  }
    private val orderInfoDescAdapter by lazy { OrderInfoDescAdapter() }
    private val orderInfoProductDescAdapter by lazy { OrderInfoProductDescAdapter() }


    companion object{
        /**
         * Result key for a successful verification; a listener must use this same key on the
         * fragment manager that holds the parent fragment.
         */
        const val PICK_UP_VERIFY_SUCCESS = "PICK_UP_VERIFY_SUCCESS"
    }


    override fun initView() {
        if("os.mall.helper".run { contains("test") || contains("dev") }){
            showGeneral("自提单详情")
        }

        try {
            // Parse errors are only printed, so a malformed argument leaves an empty page rather
            // than a crash.
            orderData = Gson().fromJson(navArgs.orderData, ManagerOrderResp.ManagerOrderData::class.java)
        }catch (e:Exception){
            e.printStackTrace()
        }

        viewBinding.run {
            productRv.layoutManager = LinearLayoutManager(requireContext())
            productRv.adapter = orderInfoProductAdapter
            orderDescRv.layoutManager = LinearLayoutManager(requireContext())
            orderDescRv.adapter = orderInfoDescAdapter
            productDescRv.layoutManager = LinearLayoutManager(requireContext())
            productDescRv.adapter = orderInfoProductDescAdapter
        }
        orderTopBar = viewBinding.topBar.Builder()
            .setTitleStyle(OrderTopBar.TitleStyle.MIDDLE_TITLE)
            .setMiddleTitleIcon(R.drawable.icon_order_wait)
            .setOnBackEvent {
                findNavController().navigateUp()
            }
        // The id is set before the request, so the view model can read it when it builds the call.
        orderData?.run{
            viewModel.orderId = dataId
            viewModel.requestOrderMaster()
        }
        viewBinding.submitBtn.setOnClickListener {
            // replace removes every "01" in the id, not just a prefix: "0123401" becomes "234".
            // That stripped value is what gets verified.
            val s = if(viewModel.orderId.contains("01")){
                viewModel.orderId.replace("01","")
            }else viewModel.orderId
            val dialog = CommonTipDialog(requireContext())
            dialog.setTitle(R.string.verify_txt.toStringRes())
            dialog.setContentText(R.string.verify_dialog_tip.toStringRes())
            dialog.setCancelBtn(R.string.cancel_txt.toStringRes()) {
                dialog.dismiss()
            }
            // The dialog is closed before the request starts, so the loading indicator from
            // isVerifySuccess is not hidden behind it.
            dialog.setConfirmBtn(R.string.confirm_verify.toStringRes()) {
                dialog.dismiss()
                viewModel.requestPickupVerifyByCode(s)
            }
            dialog.show()
        }
        viewBinding.copyBtn.setOnClickListener {
            // The print check sends the id unchanged, unlike the verify call above.
            viewModel.requestTenantPrintCheck(viewModel.orderId)
        }
    }

    override fun requestApiObserve() {
        // Each launch collects one flow on its own, so a slow handler on one flow does not hold up
        // the others. collectLatest drops an unfinished handler when a newer value arrives.
        registerFlow {
            launch {
                viewModel.orderMaster.collectLatest{
                    // Null emissions are skipped entirely, so the loading state stays as it was.
                    it?.run{
                        when(it){
                            is NetResource.Success->{
                                // Pairs with showLoading in the Loading branch; the Error branch
                                // also hides it, so the indicator never stays up after a response.
                                dismissLoading()
                                viewBinding.storeName.text = it.data?.storeName
                                orderInfoProductDescAdapter.submitList(it.data?.orderPriceDesc?: listOf())
                                orderInfoDescAdapter.submitList(it.data?.orderDescList?: listOf())
                                viewBinding.run {
                                    // The description section hides both when the list is null and
                                    // when it is empty.
                                    orderDescLayout.isVisible = !it.data?.orderDescList.isNullOrEmpty()
                                    addressLayout.isVisible = it.data?.deliveryAddress != null
                                }
                                it.data?.run {
                                    userDeliveryAddress?.run {
                                        // Strips all commas from the simplified address, so
                                        // "A,B,C" displays as "ABC".
                                        viewBinding.userAddress.text = addressSimplify.replace(",", "")
                                        viewBinding.userName.text =
                                            "${contactName} ${contactMobile.mobileMask()}"
                                    }
                                }
                                orderTopBar.setTitle(it.data?.orderStatusName.safely())
                                // This area is visible only while the order's status code equals
                                // the VERIFY_WAITING code; every other status hides it.
                                viewBinding.frameLayout.isVisible = it.data?.orderStatus == OrderMasterStatusType.VERIFY_WAITING.statusCode
                            }
                            is NetResource.Loading->{
                                showLoading()
                            }
                            is NetResource.Error->{
                                dismissLoading()
                            }
                        }
                    }
                }
            }

            launch {
                viewModel.orderDetail.collectLatest{products->
                    viewBinding.orderProductsLayout.isVisible = products.isNotEmpty()
                    // onEach changes each product in place and returns the same list, so
                    // shippedNum is -1 on the objects held by the view model's flow as well.
                    orderInfoProductAdapter.submitList(products.onEach {
                        it.shippedNum = -1
                    })
                }
            }

            launch {
                viewModel.isVerifySuccess.collectLatest{
                    when(it){
                        is NetResource.Success->{
                            showToast(R.string.verification_success)
                            dismissLoading()
                            // 通知父页面核销成功
                            requireParentFragment().setFragmentResult(
                                PICK_UP_VERIFY_SUCCESS, bundleOf()
                            )
                            // The result is set before navigating up, so the parent already has it
                            // when it resumes.
                            findNavController().navigateUp()
                        }
                        is NetResource.Loading->{
                            showLoading()
                        }
                        is NetResource.Error->{
                            dismissLoading()
                            // The error message from the response is shown to the user.
                            showToast(it.message)
                        }
                    }
                }
            }

            launch {
                viewModel.isPrintSuccess.collectLatest{
                    when(it){
                        is NetResource.Success->{
                            dismissLoading()
                            // A Success whose data is false or null only hides the loading
                            // indicator, with no message.
                            if (it.data == true){
                                showGeneral("${R.string.print_success.toStringRes()}")
                            }
                        }
                        is NetResource.Loading->{
                            showLoading()
                        }
                        is NetResource.Error->{
                            dismissLoading()
                            // Print errors use showGeneral, while verification errors use
                            // showToast.
                            showGeneral(it.message)
                        }
                    }
                }
            }
        }
    }
}
