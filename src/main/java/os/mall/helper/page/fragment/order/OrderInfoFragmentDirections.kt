/*
 * Exposes the global navigation actions of the order-info screen as companion functions. Each one
 * delegates with identical arguments to MainNavDirections and returns its NavDirections result as
 * is. Nothing is stored and there is no required call order. The same wrappers appear in the other
 * Directions classes of this package, so a signature change in MainNavDirections must be matched
 * in each of them.
 */
package os.mall.helper.page.fragment.order

import androidx.navigation.NavDirections

import os.mall.helper.MainNavDirections
import os.mall.helper.page.fragment.product.EditType

/**
 * The constructor is private and nothing here creates an instance, so only the companion functions
 * are ever used.
 */
class OrderInfoFragmentDirections private constructor() {
  companion object {
    fun actionGlobalCameraFragment(isRecord: Boolean): NavDirections =
        MainNavDirections.actionGlobalCameraFragment(isRecord)

    fun actionGlobalCameraPreviewFragment(): NavDirections =
        MainNavDirections.actionGlobalCameraPreviewFragment()

    fun actionGlobalEditPriceFragment(orderData: String): NavDirections =
        MainNavDirections.actionGlobalEditPriceFragment(orderData)

    /**
     * Can be called from the order-info screen itself. Both strings are forwarded as given;
     * OrderInfoFragmentArgs, which holds the same two fields, rejects a null for either.
     */
    fun actionGlobalOrderInfoFragment(orderData: String, pageType: String): NavDirections =
        MainNavDirections.actionGlobalOrderInfoFragment(orderData, pageType)

    /**
     * orderStatus is an Int forwarded without any check against particular status values.
     */
    fun actionGlobalExpressInfoFragment(orderData: String, orderStatus: Int): NavDirections =
        MainNavDirections.actionGlobalExpressInfoFragment(orderData, orderStatus)

    fun actionGlobalRegionInfoFragment(orderData: String, pageType: String): NavDirections =
        MainNavDirections.actionGlobalRegionInfoFragment(orderData, pageType)

    fun actionGlobalPickUpInfoFragment(orderData: String, pageType: String): NavDirections =
        MainNavDirections.actionGlobalPickUpInfoFragment(orderData, pageType)

    fun actionGlobalOrderCheckInfoFragment(orderProductDetail: String): NavDirections =
        MainNavDirections.actionGlobalOrderCheckInfoFragment(orderProductDetail)

    /**
     * EditType is imported from the product package purely so this wrapper can pass the value
     * through.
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
