/*
 * Gives code on the express info screen a local entry point to every global navigation action.
 * Each companion function passes its arguments unchanged to the function of the same name on
 * MainNavDirections and returns the NavDirections that call builds, ready to hand to a
 * NavController. Nothing is stored between calls, so the functions can be called in any order.
 * Because the constructor is private, the class cannot be instantiated and the companion is the
 * only way in.
 */
package os.mall.helper.page.fragment.order.express

import androidx.navigation.NavDirections
import os.mall.helper.MainNavDirections
import os.mall.helper.page.fragment.product.EditType

class ExpressInfoFragmentDirections private constructor() {
  companion object {
    fun actionGlobalCameraFragment(isRecord: Boolean): NavDirections =
        MainNavDirections.actionGlobalCameraFragment(isRecord)

    fun actionGlobalCameraPreviewFragment(): NavDirections =
        MainNavDirections.actionGlobalCameraPreviewFragment()

    fun actionGlobalEditPriceFragment(orderData: String): NavDirections =
        MainNavDirections.actionGlobalEditPriceFragment(orderData)

    fun actionGlobalOrderInfoFragment(orderData: String, pageType: String): NavDirections =
        MainNavDirections.actionGlobalOrderInfoFragment(orderData, pageType)

    /**
     * Its two parameters match the two fields of ExpressInfoFragmentArgs in name and type, a
     * String followed by an Int.
     */
    fun actionGlobalExpressInfoFragment(orderData: String, orderStatus: Int): NavDirections =
        MainNavDirections.actionGlobalExpressInfoFragment(orderData, orderStatus)

    fun actionGlobalRegionInfoFragment(orderData: String, pageType: String): NavDirections =
        MainNavDirections.actionGlobalRegionInfoFragment(orderData, pageType)

    /**
     * Both parameters are plain strings that match PickUpInfoFragmentArgs field for field, so a
     * caller must supply a non-null orderData and a non-null pageType.
     */
    fun actionGlobalPickUpInfoFragment(orderData: String, pageType: String): NavDirections =
        MainNavDirections.actionGlobalPickUpInfoFragment(orderData, pageType)

    fun actionGlobalOrderCheckInfoFragment(orderProductDetail: String): NavDirections =
        MainNavDirections.actionGlobalOrderCheckInfoFragment(orderProductDetail)

    /**
     * productType is the EditType imported from the product package and is forwarded as that type,
     * with no conversion to a string on this side.
     */
    fun actionGlobalProductEditFragment(productId: String, productType: EditType): NavDirections =
        MainNavDirections.actionGlobalProductEditFragment(productId, productType)

    fun actionGlobalProductCategoryFragment(): NavDirections =
        MainNavDirections.actionGlobalProductCategoryFragment()

    /**
     * size is passed through as given; no bound or sign check happens in this wrapper.
     */
    fun actionGlobalMaterialLibFragment(size: Int): NavDirections =
        MainNavDirections.actionGlobalMaterialLibFragment(size)

    fun actionGlobalProductSpecsFragment(specsList: String): NavDirections =
        MainNavDirections.actionGlobalProductSpecsFragment(specsList)

    fun actionGlobalInputVerificationCodeFragment(): NavDirections =
        MainNavDirections.actionGlobalInputVerificationCodeFragment()

    /**
     * tabPos is forwarded without any range check, so an out-of-range index is only caught, if at
     * all, further down the call.
     */
    fun actionGlobalOrderSearchFragment(tabPos: Int): NavDirections =
        MainNavDirections.actionGlobalOrderSearchFragment(tabPos)

    fun actionGlobalOrderSearchResultFragment(): NavDirections =
        MainNavDirections.actionGlobalOrderSearchResultFragment()

    fun actionGlobalRepairPriceDifferencesFrg(): NavDirections =
        MainNavDirections.actionGlobalRepairPriceDifferencesFrg()

    fun actionGlobalProductSearchFragment(): NavDirections =
        MainNavDirections.actionGlobalProductSearchFragment()

    fun actionGlobalProductSearchResFragment(): NavDirections =
        MainNavDirections.actionGlobalProductSearchResFragment()
  }
}
