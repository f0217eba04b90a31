/*
 * Collects navigation factories that each forward their arguments unchanged to the matching global
 * action in MainNavDirections and return its NavDirections, so callers can navigate from this
 * screen without naming the shared graph class. Nothing is computed or checked here; argument
 * rules belong to the destinations. For example, actionGlobalCameraFragment(true) yields
 * directions whose isRecord argument CameraFragmentArgs can later read back as true.
 */
package os.mall.helper.page.fragment.camera

import androidx.navigation.NavDirections
import os.mall.helper.MainNavDirections
import os.mall.helper.page.fragment.product.EditType

/**
 * The private constructor leaves only the companion functions usable, so the class itself is never
 * instantiated.
 */
class CameraFragmentDirections private constructor() {
  companion object {
    /**
     * The Boolean is passed through as-is with no default, matching CameraFragmentArgs, which
     * requires isRecord to be present.
     */
    fun actionGlobalCameraFragment(isRecord: Boolean): NavDirections =
        MainNavDirections.actionGlobalCameraFragment(isRecord)

    fun actionGlobalCameraPreviewFragment(): NavDirections =
        MainNavDirections.actionGlobalCameraPreviewFragment()

    fun actionGlobalEditPriceFragment(orderData: String): NavDirections =
        MainNavDirections.actionGlobalEditPriceFragment(orderData)

    fun actionGlobalOrderInfoFragment(orderData: String, pageType: String): NavDirections =
        MainNavDirections.actionGlobalOrderInfoFragment(orderData, pageType)

    fun actionGlobalExpressInfoFragment(orderData: String, orderStatus: Int): NavDirections =
        MainNavDirections.actionGlobalExpressInfoFragment(orderData, orderStatus)

    fun actionGlobalRegionInfoFragment(orderData: String, pageType: String): NavDirections =
        MainNavDirections.actionGlobalRegionInfoFragment(orderData, pageType)

    fun actionGlobalPickUpInfoFragment(orderData: String, pageType: String): NavDirections =
        MainNavDirections.actionGlobalPickUpInfoFragment(orderData, pageType)

    fun actionGlobalOrderCheckInfoFragment(orderProductDetail: String): NavDirections =
        MainNavDirections.actionGlobalOrderCheckInfoFragment(orderProductDetail)

    /**
     * EditType comes from the product package and is forwarded untouched along with the product id
     * string.
     */
    fun actionGlobalProductEditFragment(productId: String, productType: EditType): NavDirections =
        MainNavDirections.actionGlobalProductEditFragment(productId, productType)

    fun actionGlobalProductCategoryFragment(): NavDirections =
        MainNavDirections.actionGlobalProductCategoryFragment()

    fun actionGlobalMaterialLibFragment(size: Int): NavDirections =
        MainNavDirections.actionGlobalMaterialLibFragment(size)

    fun actionGlobalProductSpecsFragment(specsList: String): NavDirections =
        MainNavDirections.actionGlobalProductSpecsFragment(specsList)

    fun actionGlobalInputVerificationCodeFragment(): NavDirections =
        MainNavDirections.actionGlobalInputVerificationCodeFragment()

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
