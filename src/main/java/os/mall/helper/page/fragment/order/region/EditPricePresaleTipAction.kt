package os.mall.helper.page.fragment.order.region

import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.mall.helper.R

/**
 * Stateless callback that shows a general toast with the presale price-editing tip string
 * resource.
 */
internal object EditPricePresaleTipAction : () -> Unit {
    override fun invoke() {
        showGeneral(R.string.edit_price_presale_tip.toStringRes())
    }
}
