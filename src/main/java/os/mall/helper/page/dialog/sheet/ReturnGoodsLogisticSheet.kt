/*
 * Bottom sheet that shows a returned item's courier name, tracking number and track entries. The
 * setters only store values in fields, and initView reads them once. They must therefore be called
 * before the view is built, and later calls do not update the shown text or list. The copy button
 * copies the tracking number, and the call button dials the stored phone or shows a toast when it
 * is blank.
 */
package os.mall.helper.page.dialog.sheet

import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.adapter.LogisticsInfoAdapter
import os.basic.components.view.BaseDialogFragmentSheet
import os.basic.model.resp.Track
import os.basic.tools.SCREEN_HEIGHT
import os.basic.tools.componentsext.callPhone
import os.basic.tools.componentsext.copyToClipboard
import os.basic.tools.toast.showGeneral
import os.mall.helper.R
import os.mall.helper.databinding.ReturnGoodsLogisticSheetBinding

/**
 *  商品退货物流信息展示
 */
class ReturnGoodsLogisticSheet : BaseDialogFragmentSheet() {

    private val binding: ReturnGoodsLogisticSheetBinding by viewBinding(CreateMethod.BIND)

    /**
     * Holds its own copy of the entries; setTrackList replaces the contents rather than the list
     * object.
     */
    private val trackList = mutableListOf<Track>()
    private var trackCompanyName: String = ""
    private var trackPhone: String = ""
    private var deliveryTrackNumber: String = ""

    private val logisticsInfoAdapter by lazy { LogisticsInfoAdapter() }

    override fun layoutId(): Int = R.layout.return_goods_logistic_sheet

    override fun isDraggable() = false

    /**
     * The sheet is 73% of screen height; for example, 2000 px gives 1460.
     */
    override fun getDialogHeight(): Int = (SCREEN_HEIGHT() * 0.73f).toInt()

    override fun initView(): Unit = binding.run {
        closeBtn.setOnClickListener {
            dismiss()
        }
        expressName.text = trackCompanyName
        expressDeliveryNum.text = deliveryTrackNumber
        logisticsRv.layoutManager = LinearLayoutManager(requireContext())
        logisticsRv.adapter = logisticsInfoAdapter
        copyBtn.setOnClickListener { deliveryTrackNumber.copyToClipboard(requireContext()) }
        callCourierPhone.setOnClickListener {
            // Blank covers both empty and whitespace-only, so the default empty phone shows the
            // toast.
            if (trackPhone.isNotBlank()) {
                trackPhone.callPhone(requireContext())
            } else {
                showGeneral("暂无号码提供沟通")
            }
        }
        logisticsInfoAdapter.submitList(trackList)
    }

    fun setTrackList(data: List<Track>) {
        trackList.clear()
        trackList.addAll(data)
    }

    fun setCompanyName(data: String) {
        trackCompanyName = data
    }

    fun setPhone(data: String) {
        trackPhone = data
    }

    fun setDeliveryTrackNumber(data: String) {
        deliveryTrackNumber = data
    }

}
