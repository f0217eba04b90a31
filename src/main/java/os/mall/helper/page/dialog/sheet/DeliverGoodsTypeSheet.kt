/*
 * Offers a choice between full and partial shipment in a bottom sheet whose fixed height comes
 * from a dimension resource. Each choice button reports its type to the event passed into the
 * constructor and then closes the sheet. The close button only closes it.
 */
package os.mall.helper.page.dialog.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.view.BaseDialogFragmentSheet
import os.basic.tools.toDimenRes
import os.mall.helper.R
import os.mall.helper.databinding.DeliverGoodsTypeSheetBinding
import os.mall.helper.page.dialog.listener.DeliverGoodsTypeEvent

class DeliverGoodsTypeSheet(private val deliverGoodsTypeEvent: DeliverGoodsTypeEvent? = null) : BaseDialogFragmentSheet() {

    private val binding by viewBinding<DeliverGoodsTypeSheetBinding>()

    override fun layoutId(): Int = R.layout.deliver_goods_type_sheet

    private val dialogHeight: Int = os.basic.tools.R.dimen.dp_240.toDimenRes()

    override fun getDialogHeight(): Int {
        return dialogHeight
    }

    /**
     * Inflates the sheet layout without attaching it to the container; the view binding delegate
     * reads its views from the returned view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.deliver_goods_type_sheet, container, false)
    }

    override fun initView() {
        // The system rebuilds a shown dialog after a restart without what its opener handed in: the
        // rebuilt one closes.
        if (deliverGoodsTypeEvent == null) dismiss()
        //关闭
        binding.closeBtn.setOnClickListener {
            dismiss()
        }
        //全部发货
        binding.fullShipmentBtn.setOnClickListener {
            // The event is notified before dismissing, and a null event makes the button just
            // close the sheet.
            deliverGoodsTypeEvent?.onDeliverGoodsTypeClick(DeliverGoodsTypeEvent.Type.FULL_SHIPMENT)
            dismiss()
        }
        //部分发货
        binding.partialShipmentBtn.setOnClickListener {
            deliverGoodsTypeEvent?.onDeliverGoodsTypeClick(DeliverGoodsTypeEvent.Type.PART_SHIPMENT)
            dismiss()
        }
    }
}
