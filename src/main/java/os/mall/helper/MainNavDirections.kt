/*
 * Builds the NavDirections objects for the app's global navigation actions, each pairing an action
 * id with an argument Bundle. Each companion factory returns one of two things: an
 * ActionOnlyNavDirections that carries only the action id, or one of the private data classes
 * below that also writes its captured values into a Bundle. The Bundle is rebuilt every time
 * `arguments` is read, from values fixed when the directions object was created. The string keys
 * written here must match the argument names the destination screens read, or those screens will
 * not find their arguments.
 */
package os.mall.helper

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import os.mall.helper.page.fragment.product.EditType

/**
 * The private constructor stops instances from being made, so callers reach the factories only
 * through the companion object.
 */
class MainNavDirections private constructor() {
    companion object {
        /**
         * The flag is stored under the key "isRecord", which is camelCase, while the other actions
         * in this file use snake_case keys.
         */
        public fun actionGlobalCameraFragment(isRecord: Boolean): NavDirections =
                ActionGlobalCameraFragment(isRecord)


        /**
         * Actions with no arguments reuse ActionOnlyNavDirections instead of defining their own
         * class, so their argument Bundle is empty.
         */
        public fun actionGlobalCameraPreviewFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_cameraPreviewFragment)

        /**
         *@param orderData 订单数据
         */
        public fun actionGlobalEditPriceFragment(orderData: String): NavDirections =
                ActionGlobalEditPriceFragment(orderData)

        /**
         *@param orderData 订单数据
         *@param pageType 页面类型
         */
        public fun actionGlobalOrderInfoFragment(orderData: String, pageType: String):
                NavDirections = ActionGlobalOrderInfoFragment(orderData, pageType)

        /**
         *@param orderData 订单数据
         *@param orderStatus 订单状态
         */
        public fun actionGlobalExpressInfoFragment(orderData: String, orderStatus: Int):
                NavDirections = ActionGlobalExpressInfoFragment(orderData, orderStatus)

        /**
         *@param orderData 订单数据
         *@param pageType 页面类型
         */
        public fun actionGlobalRegionInfoFragment(orderData: String, pageType: String):
                NavDirections = ActionGlobalRegionInfoFragment(orderData, pageType)

        /**
         *@param orderData 订单数据
         *@param pageType 页面类型
         */
        public fun actionGlobalPickUpInfoFragment(orderData: String, pageType: String):
                NavDirections = ActionGlobalPickUpInfoFragment(orderData, pageType)

        /**
         *@param orderProductDetail 订单产品详情
         */
        public fun actionGlobalOrderCheckInfoFragment(orderProductDetail: String):
                NavDirections = ActionGlobalOrderCheckInfoFragment(orderProductDetail)

        /**
         * @param productId 产品ID
         * @param productType 枚举EditType
         */
        public fun actionGlobalProductEditFragment(productId: String, productType: EditType):
                NavDirections = ActionGlobalProductEditFragment(productId, productType)


        /**
         * This action takes no arguments, so the category screen gets nothing from this call.
         */
        public fun actionGlobalProductCategoryFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_productCategoryFragment)

        /**
         *@param size 数量
         */
        public fun actionGlobalMaterialLibFragment(size: Int): NavDirections =
                ActionGlobalMaterialLibFragment(size)


        /**
         *@param specsList 规格数据
         */
        public fun actionGlobalProductSpecsFragment(specsList: String): NavDirections =
                ActionGlobalProductSpecsFragment(specsList)


        public fun actionGlobalInputVerificationCodeFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_inputVerificationCodeFragment)

        /**
         * @param tabPos 搜索页面要打开的tab位置
         */
        public fun actionGlobalOrderSearchFragment(tabPos: Int):
                NavDirections = ActionGlobalOrderSearchFragment(tabPos)

        /**
         * The result screen receives no arguments from this action, unlike
         * actionGlobalOrderSearchFragment, which passes tabPos.
         */
        public fun actionGlobalOrderSearchResultFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_orderSearchResultFragment)

        public fun actionGlobalRepairPriceDifferencesFrg(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_repairPriceDifferencesFrg)


        public fun actionGlobalProductSearchFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_productSearchFragment)

        /**
         * Like the product search action above, this only carries its action id.
         */
        public fun actionGlobalProductSearchResFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_productSearchResFragment)
    }

    /**
     * Because this is a data class, two directions built with the same isRecord compare equal and
     * have the same hashCode.
     */
    private data class ActionGlobalCameraFragment(
        val isRecord: Boolean
    ) : NavDirections {
        /**
         * A new Bundle is built on each read, so changing a Bundle returned earlier does not
         * affect later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isRecord", this.isRecord)
                return result
            }

        override val actionId: Int
            get() = R.id.action_global_cameraFragment

    }

    /**
     * The key "order_data" is shared with the order info, express info, region info and pick up
     * info actions. Renaming it here alone would break only this destination.
     */
    private data class ActionGlobalEditPriceFragment(
        val orderData: String
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("order_data", this.orderData)
                return result
            }

        override val actionId: Int
            get() = R.id.action_global_editPriceFragment
    }

    /**
     * This class writes the same two keys as the region info and pick up info actions and differs
     * only in actionId.
     */
    private data class ActionGlobalOrderInfoFragment(
        val orderData: String,
        val pageType: String
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("order_data", this.orderData)
                result.putString("page_type", this.pageType)
                return result
            }

        override val actionId: Int
            get() = R.id.action_global_orderInfoFragment
    }

    /**
     * The status is written with putInt, so the destination must read it as an Int under
     * "order_status". Reading it as a String would not find the value.
     */
    private data class ActionGlobalExpressInfoFragment(
        val orderData: String,
        val orderStatus: Int
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("order_data", this.orderData)
                result.putInt("order_status", this.orderStatus)
                return result
            }

        override val actionId: Int
            get() = R.id.action_global_expressInfoFragment
    }

    private data class ActionGlobalRegionInfoFragment(
        val orderData: String,
        val pageType: String
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("order_data", this.orderData)
                result.putString("page_type", this.pageType)
                return result
            }

        override val actionId: Int
            get() = R.id.action_global_regionInfoFragment
    }

    private data class ActionGlobalPickUpInfoFragment(
        val orderData: String,
        val pageType: String
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("order_data", this.orderData)
                result.putString("page_type", this.pageType)
                return result
            }

        override val actionId: Int
            get() = R.id.action_global_pickUpInfoFragment
    }

    /**
     * The product detail is passed as a single String under "order_product_detail".
     */
    private data class ActionGlobalOrderCheckInfoFragment(
        val orderProductDetail: String
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("order_product_detail", this.orderProductDetail)
                return result
            }

        override val actionId: Int
            get() = R.id.action_global_orderCheckInfoFragment
    }

    private data class ActionGlobalProductEditFragment(
        val productId: String,
        val productType: EditType
    ) : NavDirections {
        /**
         * The product id is written first; the product type then needs special handling because it
         * is not a primitive or a String.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("product_id", this.productId)
                // The test runs on the EditType class, not on the instance, so every call takes
                // the same branch. Parcelable is checked first and wins if EditType is both
                // Parcelable and Serializable.
                if (Parcelable::class.java.isAssignableFrom(EditType::class.java)) {
                    result.putParcelable("product_type", this.productType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EditType::class.java)) {
                    result.putSerializable("product_type", this.productType as Serializable)
                } else {
                    // The exception is only thrown when `arguments` is read, not when the
                    // directions object is created through actionGlobalProductEditFragment.
                    throw UnsupportedOperationException(EditType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override val actionId: Int
            get() = R.id.action_global_productEditFragment
    }

    /**
     * The count is written as an Int under the plain key "size".
     */
    private data class ActionGlobalMaterialLibFragment(
        val size: Int
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("size", this.size)
                return result
            }

        override val actionId: Int
            get() = R.id.action_global_materialLibFragment
    }

    /**
     * The specs list is passed as one String rather than a list type, so the destination must
     * parse it.
     */
    private data class ActionGlobalProductSpecsFragment(
        val specsList: String
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("specs_list", this.specsList)
                return result
            }

        override val actionId: Int
            get() = R.id.action_global_productSpecsFragment
    }

    /**
     * For example, actionGlobalOrderSearchFragment(2) yields a Bundle with "tab_pos" set to 2. No
     * range check is made on the value here.
     */
    private data class ActionGlobalOrderSearchFragment(
        val tabPos: Int
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("tab_pos", this.tabPos)
                return result
            }

        override val actionId: Int
            get() = R.id.action_global_orderSearchFragment
    }
}
