/*
 * Gives the order check info screen its navigation actions by delegating each one to the
 * same-named function of MainNavDirections. The functions hold no state and do no checks.
 * Arguments go through untouched and in order, and the NavDirections that MainNavDirections
 * returns is handed back to the caller as is. Because nothing is kept between calls, there is no
 * required call order.
 */
package os.mall.helper.page.fragment.order.check

import androidx.navigation.NavDirections
import os.mall.helper.MainNavDirections
import os.mall.helper.page.fragment.product.EditType

/**
 * This class cannot be instantiated. Call its functions through the class name, for example
 * OrderCheckInfoFragmentDirections.actionGlobalOrderSearchFragment(0).
 */
class OrderCheckInfoFragmentDirections private constructor() {
  companion object {
    fun actionGlobalCameraFragment(isRecord: Boolean): NavDirections =
        MainNavDirections.actionGlobalCameraFragment(isRecord)

    fun actionGlobalCameraPreviewFragment(): NavDirections =
        MainNavDirections.actionGlobalCameraPreviewFragment()

    fun actionGlobalEditPriceFragment(orderData: String): NavDirections =
        MainNavDirections.actionGlobalEditPriceFragment(orderData)

    /**
     * Both parameters are String, so passing them in swapped order compiles and forwards them
     * swapped to MainNavDirections.
     */
    fun actionGlobalOrderInfoFragment(orderData: String, pageType: String): NavDirections =
        MainNavDirections.actionGlobalOrderInfoFragment(orderData, pageType)

    /**
     * orderStatus goes through as any Int; no bounds are checked here.
     */
    fun actionGlobalExpressInfoFragment(orderData: String, orderStatus: Int): NavDirections =
        MainNavDirections.actionGlobalExpressInfoFragment(orderData, orderStatus)

    /**
     * The same String-pair ordering rule applies here and to actionGlobalPickUpInfoFragment below.
     */
    fun actionGlobalRegionInfoFragment(orderData: String, pageType: String): NavDirections =
        MainNavDirections.actionGlobalRegionInfoFragment(orderData, pageType)

    fun actionGlobalPickUpInfoFragment(orderData: String, pageType: String): NavDirections =
        MainNavDirections.actionGlobalPickUpInfoFragment(orderData, pageType)

    fun actionGlobalOrderCheckInfoFragment(orderProductDetail: String): NavDirections =
        MainNavDirections.actionGlobalOrderCheckInfoFragment(orderProductDetail)

    fun actionGlobalProductEditFragment(productId: String, productType: EditType): NavDirections =
        MainNavDirections.actionGlobalProductEditFragment(productId, productType)

    fun actionGlobalProductCategoryFragment(): NavDirections =
        MainNavDirections.actionGlobalProductCategoryFragment()

    /**
     * size is forwarded unchecked, zero or negative included.
     */
    fun actionGlobalMaterialLibFragment(size: Int): NavDirections =
        MainNavDirections.actionGlobalMaterialLibFragment(size)

    fun actionGlobalProductSpecsFragment(specsList: String): NavDirections =
        MainNavDirections.actionGlobalProductSpecsFragment(specsList)

    fun actionGlobalInputVerificationCodeFragment(): NavDirections =
        MainNavDirections.actionGlobalInputVerificationCodeFragment()

    /**
     * tabPos is likewise passed through without any range check.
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
