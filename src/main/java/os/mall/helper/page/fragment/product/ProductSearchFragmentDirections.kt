/*
 * Gives the product search screen a set of navigation factories, each of which passes its
 * arguments unchanged to the MainNavDirections function of the same name and returns the
 * NavDirections it builds. Nothing is stored and no call order is needed, so each method can be
 * called on its own. ProductSearchResFragmentDirections exposes the same eighteen methods with
 * identical signatures.
 */
package os.mall.helper.page.fragment.product

import androidx.navigation.NavDirections
import os.mall.helper.MainNavDirections

/**
 * The private constructor keeps the class from being instantiated; callers use the companion, as
 * in ProductSearchFragmentDirections.actionGlobalCameraFragment(true).
 */
class ProductSearchFragmentDirections private constructor() {
  companion object {
    /**
     * isRecord is forwarded as is, with no default or check, so the destination receives exactly
     * the value the caller passed.
     */
    fun actionGlobalCameraFragment(isRecord: Boolean): NavDirections =
        MainNavDirections.actionGlobalCameraFragment(isRecord)

    fun actionGlobalCameraPreviewFragment(): NavDirections =
        MainNavDirections.actionGlobalCameraPreviewFragment()

    /**
     * The order payloads in this group are plain Strings, and none is parsed or validated here, so
     * even an empty string reaches MainNavDirections unchanged.
     */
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
     * EditType has no import, so it resolves to the type of that name in this package.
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

    /**
     * The product search screen and its results screen are both reachable from here, including
     * this screen itself, because nothing filters out the current destination.
     */
    fun actionGlobalProductSearchFragment(): NavDirections =
        MainNavDirections.actionGlobalProductSearchFragment()

    fun actionGlobalProductSearchResFragment(): NavDirections =
        MainNavDirections.actionGlobalProductSearchResFragment()
  }
}
