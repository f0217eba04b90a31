/*
 * Builds NavDirections for the app-wide global actions that the region info screen can start, by
 * passing every argument unchanged to MainNavDirections. Callers use the companion functions, and
 * each result is a NavDirections object that a caller hands on for navigation. None of the
 * functions adds logic, so argument names, types and required values all come from
 * MainNavDirections. A global action reachable from here needs its own delegate function in this
 * companion.
 */
package os.mall.helper.page.fragment.order.region

import androidx.navigation.NavDirections
import os.mall.helper.MainNavDirections
import os.mall.helper.page.fragment.product.EditType

/**
 * The private constructor and empty class body leave the companion functions as the only usable
 * members.
 */
class RegionInfoFragmentDirections private constructor() {
  companion object {
    /**
     * isRecord is passed through as given, and the camera destination decides what true or false
     * selects.
     */
    fun actionGlobalCameraFragment(isRecord: Boolean): NavDirections =
        MainNavDirections.actionGlobalCameraFragment(isRecord = isRecord)

    fun actionGlobalCameraPreviewFragment(): NavDirections = MainNavDirections.actionGlobalCameraPreviewFragment()

    fun actionGlobalEditPriceFragment(orderData: String): NavDirections =
        MainNavDirections.actionGlobalEditPriceFragment(orderData = orderData)

    fun actionGlobalOrderInfoFragment(orderData: String, pageType: String): NavDirections =
        MainNavDirections.actionGlobalOrderInfoFragment(orderData = orderData, pageType = pageType)

    /**
     * orderStatus is an Int here, unlike the string pageType taken by the neighbouring order
     * actions.
     */
    fun actionGlobalExpressInfoFragment(orderData: String, orderStatus: Int): NavDirections =
        MainNavDirections.actionGlobalExpressInfoFragment(orderData = orderData, orderStatus =
        orderStatus)

    /**
     * Leads to RegionInfoFragment itself and takes the same orderData and pageType pair that
     * RegionInfoFragmentArgs requires.
     */
    fun actionGlobalRegionInfoFragment(orderData: String, pageType: String): NavDirections =
        MainNavDirections.actionGlobalRegionInfoFragment(orderData = orderData, pageType = pageType)

    fun actionGlobalPickUpInfoFragment(orderData: String, pageType: String): NavDirections =
        MainNavDirections.actionGlobalPickUpInfoFragment(orderData = orderData, pageType = pageType)

    fun actionGlobalOrderCheckInfoFragment(orderProductDetail: String): NavDirections =
        MainNavDirections.actionGlobalOrderCheckInfoFragment(orderProductDetail = orderProductDetail)

    /**
     * productType is forwarded as an EditType value and is not converted to a string.
     */
    fun actionGlobalProductEditFragment(productId: String, productType: EditType): NavDirections =
        MainNavDirections.actionGlobalProductEditFragment(productId = productId, productType =
        productType)

    fun actionGlobalProductCategoryFragment(): NavDirections =
        MainNavDirections.actionGlobalProductCategoryFragment()

    /**
     * size is forwarded without any range check.
     */
    fun actionGlobalMaterialLibFragment(size: Int): NavDirections =
        MainNavDirections.actionGlobalMaterialLibFragment(size = size)

    fun actionGlobalProductSpecsFragment(specsList: String): NavDirections =
        MainNavDirections.actionGlobalProductSpecsFragment(specsList = specsList)

    fun actionGlobalInputVerificationCodeFragment(): NavDirections =
        MainNavDirections.actionGlobalInputVerificationCodeFragment()

    /**
     * tabPos is forwarded as given, so an out-of-range tab index is not caught here.
     */
    fun actionGlobalOrderSearchFragment(tabPos: Int): NavDirections =
        MainNavDirections.actionGlobalOrderSearchFragment(tabPos = tabPos)

    fun actionGlobalOrderSearchResultFragment(): NavDirections =
        MainNavDirections.actionGlobalOrderSearchResultFragment()

    fun actionGlobalRepairPriceDifferencesFrg(): NavDirections =
        MainNavDirections.actionGlobalRepairPriceDifferencesFrg()

    fun actionGlobalProductSearchFragment(): NavDirections = MainNavDirections.actionGlobalProductSearchFragment()

    fun actionGlobalProductSearchResFragment(): NavDirections =
        MainNavDirections.actionGlobalProductSearchResFragment()
  }
}
