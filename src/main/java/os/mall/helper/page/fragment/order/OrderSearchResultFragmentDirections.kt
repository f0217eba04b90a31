/*
 * Provides the navigation actions available from the order search result screen, each returning a
 * NavDirections by passing its arguments unchanged to the matching global action on
 * MainNavDirections. No function holds state, so they can be called in any order, and the returned
 * NavDirections is what a NavController navigates with.
 */
package os.mall.helper.page.fragment.order

import androidx.navigation.NavDirections
import os.mall.helper.MainNavDirections
import os.mall.helper.page.fragment.product.EditType

/**
 * The private constructor blocks instantiation, so these actions are reached only through the
 * companion object, for example
 * OrderSearchResultFragmentDirections.actionGlobalOrderSearchFragment(0).
 */
class OrderSearchResultFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalCameraFragment(isRecord: Boolean): NavDirections =
        MainNavDirections.actionGlobalCameraFragment(isRecord)

    public fun actionGlobalCameraPreviewFragment(): NavDirections =
        MainNavDirections.actionGlobalCameraPreviewFragment()

    /**
     * The order is passed as a String, so callers must turn any structured order into text before
     * calling this.
     */
    public fun actionGlobalEditPriceFragment(orderData: String): NavDirections =
        MainNavDirections.actionGlobalEditPriceFragment(orderData)

    public fun actionGlobalOrderInfoFragment(orderData: String, pageType: String): NavDirections =
        MainNavDirections.actionGlobalOrderInfoFragment(orderData, pageType)

    /**
     * Unlike the neighbouring actions, the second argument here is an Int status rather than a
     * String page type.
     */
    public fun actionGlobalExpressInfoFragment(orderData: String, orderStatus: Int): NavDirections
        = MainNavDirections.actionGlobalExpressInfoFragment(orderData, orderStatus)

    public fun actionGlobalRegionInfoFragment(orderData: String, pageType: String): NavDirections =
        MainNavDirections.actionGlobalRegionInfoFragment(orderData, pageType)

    public fun actionGlobalPickUpInfoFragment(orderData: String, pageType: String): NavDirections =
        MainNavDirections.actionGlobalPickUpInfoFragment(orderData, pageType)

    public fun actionGlobalOrderCheckInfoFragment(orderProductDetail: String): NavDirections =
        MainNavDirections.actionGlobalOrderCheckInfoFragment(orderProductDetail)

    /**
     * EditType comes from the product package, so this order screen depends on it for this one
     * action.
     */
    public fun actionGlobalProductEditFragment(productId: String, productType: EditType):
        NavDirections = MainNavDirections.actionGlobalProductEditFragment(productId, productType)

    public fun actionGlobalProductCategoryFragment(): NavDirections =
        MainNavDirections.actionGlobalProductCategoryFragment()

    /**
     * The size value goes through unchanged, with no range check at this level.
     */
    public fun actionGlobalMaterialLibFragment(size: Int): NavDirections =
        MainNavDirections.actionGlobalMaterialLibFragment(size)

    public fun actionGlobalProductSpecsFragment(specsList: String): NavDirections =
        MainNavDirections.actionGlobalProductSpecsFragment(specsList)

    public fun actionGlobalInputVerificationCodeFragment(): NavDirections =
        MainNavDirections.actionGlobalInputVerificationCodeFragment()

    /**
     * The tab position goes through as given, so any check against the real tab count happens
     * elsewhere.
     */
    public fun actionGlobalOrderSearchFragment(tabPos: Int): NavDirections =
        MainNavDirections.actionGlobalOrderSearchFragment(tabPos)

    /**
     * The actions from here to the end take no arguments, so the destination starts with no values
     * from this screen.
     */
    public fun actionGlobalOrderSearchResultFragment(): NavDirections =
        MainNavDirections.actionGlobalOrderSearchResultFragment()

    public fun actionGlobalRepairPriceDifferencesFrg(): NavDirections =
        MainNavDirections.actionGlobalRepairPriceDifferencesFrg()

    public fun actionGlobalProductSearchFragment(): NavDirections =
        MainNavDirections.actionGlobalProductSearchFragment()

    public fun actionGlobalProductSearchResFragment(): NavDirections =
        MainNavDirections.actionGlobalProductSearchResFragment()
  }
}
