/*
 * Supplies the camera preview fragment's navigation actions, all of them global. Each companion
 * function passes its arguments, in order and unchanged, to the same-named MainNavDirections
 * function and returns that NavDirections for a NavController to navigate with. The private
 * constructor leaves the companion as the only entry point, and nothing here keeps state or checks
 * arguments.
 */
package os.mall.helper.page.fragment

import androidx.navigation.NavDirections
import os.mall.helper.MainNavDirections
import os.mall.helper.page.fragment.product.EditType

/**
 * Cannot be instantiated; call the companion functions on the class name.
 */
public class CameraPreviewFragmentDirections private constructor() {
  public companion object {
    /**
     * isRecord is forwarded as given and is not read here.
     */
    public fun actionGlobalCameraFragment(isRecord: Boolean): NavDirections =
        MainNavDirections.actionGlobalCameraFragment(isRecord)

    public fun actionGlobalCameraPreviewFragment(): NavDirections =
        MainNavDirections.actionGlobalCameraPreviewFragment()

    /**
     * Order data travels as a String argument, so callers must turn it into text before
     * navigating.
     */
    public fun actionGlobalEditPriceFragment(orderData: String): NavDirections =
        MainNavDirections.actionGlobalEditPriceFragment(orderData)

    public fun actionGlobalOrderInfoFragment(orderData: String, pageType: String): NavDirections =
        MainNavDirections.actionGlobalOrderInfoFragment(orderData, pageType)

    public
        /**
         * Takes a String plus an Int status, which reach MainNavDirections in that order.
         */
        fun actionGlobalExpressInfoFragment(orderData: String, orderStatus: Int): NavDirections =
        MainNavDirections.actionGlobalExpressInfoFragment(orderData, orderStatus)

    public fun actionGlobalRegionInfoFragment(orderData: String, pageType: String): NavDirections =
        MainNavDirections.actionGlobalRegionInfoFragment(orderData, pageType)

    public fun actionGlobalPickUpInfoFragment(orderData: String, pageType: String): NavDirections =
        MainNavDirections.actionGlobalPickUpInfoFragment(orderData, pageType)

    public
        fun actionGlobalOrderCheckInfoFragment(orderProductDetail: String): NavDirections =
        MainNavDirections.actionGlobalOrderCheckInfoFragment(orderProductDetail)

    public
        /**
         * This is the only action here whose argument is an EditType rather than a String, Int or
         * Boolean.
         */
        fun actionGlobalProductEditFragment(productId: String, productType: EditType): NavDirections =
        MainNavDirections.actionGlobalProductEditFragment(productId, productType)

    public fun actionGlobalProductCategoryFragment(): NavDirections =
        MainNavDirections.actionGlobalProductCategoryFragment()

    /**
     * size is passed straight through, with no range check here.
     */
    public fun actionGlobalMaterialLibFragment(size: Int): NavDirections =
        MainNavDirections.actionGlobalMaterialLibFragment(size)

    public fun actionGlobalProductSpecsFragment(specsList: String): NavDirections =
        MainNavDirections.actionGlobalProductSpecsFragment(specsList)

    public fun actionGlobalInputVerificationCodeFragment(): NavDirections =
        MainNavDirections.actionGlobalInputVerificationCodeFragment()

    public fun actionGlobalOrderSearchFragment(tabPos: Int): NavDirections =
        MainNavDirections.actionGlobalOrderSearchFragment(tabPos)

    public fun actionGlobalOrderSearchResultFragment(): NavDirections =
        MainNavDirections.actionGlobalOrderSearchResultFragment()

    public fun actionGlobalRepairPriceDifferencesFrg(): NavDirections =
        MainNavDirections.actionGlobalRepairPriceDifferencesFrg()

    public fun actionGlobalProductSearchFragment(): NavDirections =
        MainNavDirections.actionGlobalProductSearchFragment()

    /**
     * Like the other actions without arguments, this returns whatever MainNavDirections builds.
     */
    public fun actionGlobalProductSearchResFragment(): NavDirections =
        MainNavDirections.actionGlobalProductSearchResFragment()
  }
}
