package os.basic.model.resp.product

import org.junit.Assert.assertEquals
import org.junit.Test

class BindPageDataTest {

    /** A product without specs (a blank specsPrice) has no goods ids to bind, as it has no spec rows. */
    @Test
    fun aBlankSpecsPriceHasNoGoodsIds() {
        val product = BindPageData(
            bindItemCount = "0", dataId = "SPU1", itemCount = "0", specsPrice = "", specsType = 1, specsTypeConfig = "",
            specsTypeName = "", spuClassify = "", spuTitle = "", spuType = 1, spuTypeName = "", totalAmount = "",
            resourceReduce = null, resourceMaster = null, resourceDetail = null,
        )
        assertEquals(emptyList<CombinationSpecs>(), product.specsTypeList)
        assertEquals(emptyList<String>(), product.goodsIdList)
    }
}
