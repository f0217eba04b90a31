/*
 * Shows one after-sales return request for review and lets the user approve, reject or confirm its
 * refund. A product snapshot arrives as a JSON navigation argument and fills the header at once,
 * then the view model is asked for the full check detail. When that detail arrives, the return
 * status decides which actions exist: the fixed click listeners call two lambdas that the detail
 * collector reassigns, so status 1 gives approve and reject and status 4 gives refund
 * confirmation. Approve and reject share one request and one result flow, and checkType records
 * which one started it. On success a result key is posted to the parent fragment manager and the
 * screen navigates up.
 */
package os.mall.helper.page.fragment.order.check

import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import os.basic.components.adapter.OrderImageAdapter
import os.basic.components.adapter.OrderInfoDescAdapter
import os.basic.components.custom.CommonTipDialog
import os.basic.components.custom.OrderTopBar
import os.basic.components.view.BaseFragment
import os.basic.components.view.NetResource
import os.basic.model.resp.order.OrderCheckDetail
import os.basic.model.resp.order.OrderCheckPassReq
import os.basic.tools.componentsext.calculateTimeDifference
import os.basic.tools.componentsext.safely
import os.basic.tools.componentsext.setRichTextWithPrefixAndSizes
import os.basic.tools.toDimenRes
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.mall.helper.R
import os.mall.helper.databinding.FragmentOrderCheckInfoBinding
import os.mall.helper.page.dialog.sheet.CheckRejectSheet
import os.mall.helper.page.dialog.sheet.ReturnGoodsLogisticSheet
import os.mall.helper.page.fragment.order.viewmodel.OrderCheckInfoVm
import os.basic.components.R as BasicComponentsR
import os.basic.tools.R as BasicToolsR

class OrderCheckInfoFragment : BaseFragment<FragmentOrderCheckInfoBinding, OrderCheckInfoVm>(R.layout.fragment_order_check_info) {

    companion object {
        /**
         * Result keys posted with an empty bundle through setFragmentResult, which delivers to the
         * parent fragment manager. CHECK_KEY is posted after an approve or reject succeeds, and
         * REFUND_CONFIRM_KEY after a refund confirmation succeeds.
         */
        const val CHECK_KEY = "CHECK_KEY"
        const val LOGISTIC_KET = "LOGISTIC_KET"
        const val REFUND_CONFIRM_KEY = "REFUND_CONFIRM_KEY"

        // Base address for preview images of stored resources
        private const val PATH = "https://files.shop.example/archive-server/resource/document/preview/"
    }

    private val navArgs by navArgs<OrderCheckInfoFragmentArgs>()
    private lateinit var orderTopBar: OrderTopBar
    /**
     * Both lambdas are no-ops until a successful detail with status 1 or 4 reassigns them, so the
     * buttons do nothing before then. Status 4 replaces only the submit action, and the cancel
     * button is hidden for every status but 1.
     */
    private var onCancelBtnClick: () -> Unit = {}
    private var onSubmitBtnClick: () -> Unit = {}

    private val imageAdapter = OrderImageAdapter()
    private val orderInfoDescAdapter by lazy { OrderInfoDescAdapter() }
    private val checkRejectSheet by lazy { CheckRejectSheet() }
    /**
     * Holds "CHECK_REJECT_SHEET" or "APPROVED_DIALOG", set when the user opens either flow. The
     * approveOrder collector reads it to pick the toast, and any value other than
     * "APPROVED_DIALOG" gives the reject toast.
     */
    private var checkType = ""

    private val returnGoodsLogisticSheet by lazy { ReturnGoodsLogisticSheet() }

    override val viewBinding: FragmentOrderCheckInfoBinding by viewBinding()

    override val viewModel: OrderCheckInfoVm by viewModels()

    override fun initView() {

        // A JsonSyntaxException yields null. Then currentDetailId becomes "", and the header fill
        // and the detail request below are both skipped.
        val orderCheckDetail: OrderCheckDetail? = try {
            val json = navArgs.orderProductDetail
            Gson().fromJson(json, OrderCheckDetail::class.java)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
        // The approve and reject requests both send this id as their single-element detailIdList.
        viewModel.currentDetailId = orderCheckDetail?.returnDetailId ?: ""

        // The top bar is kept in a field so the detail collector can set its title once the status
        // name is known.
        orderTopBar = viewBinding.topBar.Builder()
            .setTitleStyle(OrderTopBar.TitleStyle.MIDDLE_TITLE)
            .setMiddleTitleIcon(R.drawable.icon_order_wait)
            .setOnBackEvent {
                findNavController().navigateUp()
            }
            .build()
        viewBinding.imageRv.apply {
            // Refund images are shown four per row, and each entry is PATH plus the returned
            // resource string.
            layoutManager = GridLayoutManager(this@OrderCheckInfoFragment.requireContext(), 4)
            adapter = imageAdapter
        }
        viewBinding.orderDescRv.apply {
            layoutManager = LinearLayoutManager(this@OrderCheckInfoFragment.requireContext())
            adapter = orderInfoDescAdapter
        }
        // These two views act as a pair of toggles, and selecting one deselects the other.
        // Approval reads only refundOnly.isSelected to choose the audit type.
        viewBinding.refundOnly.setOnClickListener {
            it.isSelected = true
            viewBinding.returnsAndRefunds.isSelected = false
        }
        viewBinding.returnsAndRefunds.setOnClickListener {
            it.isSelected = true
            viewBinding.refundOnly.isSelected = false
        }
        viewBinding.cancelBtn.setOnClickListener {
            onCancelBtnClick()
        }
        viewBinding.submitBtn.setOnClickListener {
            onSubmitBtnClick()
        }
        // Values are read from the view model at click time, not when the detail loads. If
        // tracking info has not arrived yet, the company name and the phone fall back to empty
        // strings.
        viewBinding.returnGoodsLogisticsLayout.setOnClickListener {
            returnGoodsLogisticSheet.setTrackList(viewModel.trackList.value)
            val resp = viewModel.trackInfoRes.value
            returnGoodsLogisticSheet.setCompanyName(resp?.expressCompanyName ?: "")
            val courierPhone = resp?.courierPhone ?: ""
            returnGoodsLogisticSheet.setPhone(courierPhone)
            returnGoodsLogisticSheet.setDeliveryTrackNumber(viewModel.deliveryTrackNumber)
            returnGoodsLogisticSheet.show(childFragmentManager, "RETURN_GOODS_LOGISTIC_SHEET")
        }
        // The header is filled from the passed snapshot before any network data arrives. textRule
        // is overwritten later with the unit suffix.
        orderCheckDetail?.let {
            // The pixel size of dp_8 is used as the corner radius of the product image.
            val margin = toDimenRes(BasicToolsR.dimen.dp_8)
            viewBinding.productName.text = it.spuTitle
            viewBinding.textRule.text = "${toStringRes(R.string.number_product)}${it.buyCount} ${it.specsRule}"
            val imageView: ImageView = viewBinding.productImg
            val request = ImageRequest.Builder(imageView.context)
                .data(PATH + it.resourceReduce)
                .target(imageView)
                .transformations(RoundedCornersTransformation(margin.toFloat()))
                .crossfade(true)
                .build()
            Coil.imageLoader(imageView.context).enqueue(request)
            viewBinding.productPrice.setRichTextWithPrefixAndSizes(
                prefix = "¥ ", decimalValue = it.paymentActualAmount,
                prefixSize = 12, beforeDecimalSize = 16, afterDecimalSize = 12
            )
            // The response is delivered through viewModel.orderCheckDetail, which
            // requestApiObserve collects.
            viewModel.requestCheckDetail(it.returnDetailId)
        }

    }

    override fun requestApiObserve() {
        // Each launch collects one view-model flow independently. collectLatest cancels an
        // unfinished block for a value when a newer one arrives.
        this@OrderCheckInfoFragment.registerFlow {
            launch {
                viewModel.orderCheckDetail.collectLatest {
                    when (it) {
                        is NetResource.Loading -> {
                            showLoading()
                        }

                        is NetResource.Success -> {
                            dismissLoading()
                            // A success with null data hides the loading indicator but leaves the
                            // screen as it was.
                            val checkDetail = it.data ?: return@collectLatest
                            val desc = checkDetail.requestOrderDesc()
                            // A null image list becomes an empty list, so the image grid is
                            // cleared rather than left stale.
                            val imageList = checkDetail.requestRefundImages()?.map { item ->
                                PATH + item
                            } ?: emptyList()
                            val unit = checkDetail.requestProductUnit()
                            // For example, buyCount 2 and unit "box" give "*2box", which is
                            // appended to textRule. A blank unit appends nothing.
                            val ruleString = if (unit.isNotBlank()) {
                                "*${checkDetail.buyCount}${unit}"
                            } else {
                                ""
                            }

                            // For statuses other than 1 and 4 these stay empty, so the submit
                            // button has no text, the tip title is blank and the remaining-time
                            // view is hidden.
                            var tipTitle = ""
                            var buttonText = ""
                            var dateString = ""
                            when (checkDetail.returnStatus) {
                                1 -> {
                                    // Status 1 means awaiting audit: cancel opens the reject
                                    // sheet, and the reject request is sent later from the
                                    // REJECT_KEY result listener.
                                    onCancelBtnClick = {
                                        checkType = "CHECK_REJECT_SHEET"
                                        checkRejectSheet.show(childFragmentManager, "CHECK_REJECT_SHEET")
                                    }
                                    onSubmitBtnClick = {
                                        checkType = "APPROVED_DIALOG"
                                        val refundType = if (viewBinding.refundOnly.isSelected) 2 else 0
                                        CommonTipDialog(requireContext()).apply {
                                            setTitle(toStringRes(BasicComponentsR.string.check_resolve))
                                            setContentText(checkDetail.requestCheckContent())
                                            setConfirmBtn(toStringRes(R.string.confirm_txt1)) {
                                                dismiss()
                                                viewModel.requestApproved(
                                                    OrderCheckPassReq(
                                                        auditMemo = "",
                                                        auditReason = "",
                                                        auditType = refundType,
                                                        detailIdList = listOf(viewModel.currentDetailId)
                                                    )
                                                )
                                            }
                                            setCancelBtn(toStringRes(R.string.cancel_txt)) {
                                                dismiss()
                                            }
                                            show()
                                        }
                                    }
                                    buttonText = toStringRes(BasicComponentsR.string.check_resolve)
                                    tipTitle = toStringRes(R.string.still_left)
                                    // The remaining audit time is derived from auditLimitDate, and
                                    // a blank result hides the remainderTime view.
                                    dateString = checkDetail.auditLimitDate.calculateTimeDifference()
                                }

                                // Status 4 shows the logistics block and hides the refund-type
                                // choice and the cancel button. Submit asks the user to confirm
                                // the refund.
                                4 -> {
                                    onSubmitBtnClick = {
                                        CommonTipDialog(requireContext()).apply {
                                            setTitle(toStringRes(BasicComponentsR.string.refund_review))
                                            setContentText(toStringRes(R.string.refund_dialog_tip))
                                            setConfirmBtn(toStringRes(R.string.confirm_txt1)) {
                                                dismiss()
                                                viewModel.requestRefundConfirm()
                                            }
                                            setCancelBtn(toStringRes(R.string.cancel_txt)) {
                                                dismiss()
                                            }
                                            show()
                                        }
                                    }
                                    buttonText = toStringRes(BasicComponentsR.string.refund_review)
                                    tipTitle = checkDetail.returnStatusName
                                }

                                else -> {}
                            }
                            viewBinding.submitBtn.text = buttonText
                            viewBinding.orderTipInfo.text = checkDetail.returnStatusDescription
                            viewBinding.orderTipTitle.text = tipTitle
                            viewBinding.remainderTime.text = dateString
                            viewBinding.orderTipInfo.isVisible = checkDetail.returnStatusDescription.isNotBlank()
                            viewBinding.remainderTime.isVisible = dateString.isNotBlank()
                            // Visibility follows the status: logistics is shown only for 4, the
                            // refund type is hidden only for 4, and cancel is shown only for 1.
                            viewBinding.logisticsLayout.isVisible = checkDetail.returnStatus == 4
                            viewBinding.textRule.text = "${toStringRes(R.string.number_product)}${checkDetail.buyCount} ${checkDetail.specsRule}$ruleString"
                            orderTopBar.Builder().setTitle(checkDetail.returnStatusName)
                            viewBinding.afterSalesType.text = checkDetail.returnTypeName
                            viewBinding.reasonForRefund.text = checkDetail.returnReason
                            viewBinding.reasonForRefundSpecific.text = checkDetail.returnMemo
                            viewBinding.refundTypeLayout.isVisible = checkDetail.returnStatus != 4
                            // returnType 1 selects refundOnly and 2 selects returnsAndRefunds. Any
                            // other value leaves both unselected, and approving then sends audit
                            // type 0.
                            viewBinding.refundOnly.isSelected = checkDetail.returnType == 1
                            viewBinding.returnsAndRefunds.isSelected = checkDetail.returnType == 2
                            viewBinding.cancelBtn.isGone = checkDetail.returnStatus != 1
                            viewBinding.refundAmount.setRichTextWithPrefixAndSizes(
                                prefix = "¥ ", decimalValue = checkDetail.returnPrice,
                                prefixSize = 12, beforeDecimalSize = 16, afterDecimalSize = 12
                            )
                            imageAdapter.submitList(imageList)
                            orderInfoDescAdapter.submitList(desc)
                        }

                        is NetResource.Error -> {
                            // A detail error only hides the loading indicator and shows no
                            // message, unlike the approve and refund flows below.
                            dismissLoading()
                        }
                    }
                }
            }

            // The last logistics message and its time come from separate flows and update the
            // logistics summary row independently of the detail.
            launch {
                viewModel.lastMessage.collectLatest {
                    viewBinding.logisticsName.text = it
                }
            }

            launch {
                viewModel.lastTime.collectLatest {
                    viewBinding.logisticsTime.text = it
                }
            }

            // Approve and reject both end here, since both call requestApproved. checkType is the
            // only thing that tells them apart on success.
            launch {
                viewModel.approveOrder.collectLatest {
                    when (it) {
                        is NetResource.Loading -> showLoading()

                        is NetResource.Success -> {
                            if (checkType == "APPROVED_DIALOG") {
                                showGeneral(toStringRes(R.string.already_pass))
                            } else {
                                showGeneral(toStringRes(R.string.already_reject_toast))
                            }
                            // The result key carries an empty bundle, so only the key itself
                            // signals what happened.
                            dismissLoading()
                            // 回到上个页面
                            setFragmentResult(CHECK_KEY, bundleOf())
                            findNavController().navigateUp()
                        }

                        is NetResource.Error -> {
                            dismissLoading()
                            showGeneral(it.message)
                        }
                    }
                }
            }
            // This flow reports the outcome of requestRefundConfirm, triggered from the status 4
            // confirm dialog.
            launch {
                viewModel.isRefundConfirm.collectLatest {
                    when (it) {
                        is NetResource.Loading -> showLoading()

                        is NetResource.Success -> {
                            showGeneral(toStringRes(R.string.refundCon_success))
                            dismissLoading()
                            // The result is posted before navigateUp so the listener under this
                            // key receives it.
                            setFragmentResult(REFUND_CONFIRM_KEY, bundleOf())
                            findNavController().navigateUp()
                        }

                        is NetResource.Error -> {
                            dismissLoading()
                            showGeneral(it.message)
                        }
                    }

                }
            }
        }

        // The rejection is submitted from this result rather than from the sheet directly. The
        // reason and remark come from REASON_KEY and REMARK_KEY, and auditType 1 marks it as a
        // rejection. The listener is registered outside registerFlow, so it is set up once per
        // call to requestApiObserve.
        setFragmentResultListener("REJECT_KEY") { _, bundle ->
            val reason = safely(bundle.getString("REASON_KEY"))
            val reasonRemark = safely(bundle.getString("REMARK_KEY"))
            viewModel.requestApproved(
                OrderCheckPassReq(
                    auditMemo = reasonRemark,
                    auditReason = reason,
                    auditType = 1,
                    detailIdList = listOf(viewModel.currentDetailId)
                )
            )
        }
    }

}
