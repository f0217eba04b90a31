/*
 * Carries the one required order_product_detail string into the order check screen and reads it
 * back, through either a Bundle or a SavedStateHandle. toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle. All four use the same key, so a value
 * written by one method is read back equal by its partner.
 */
package os.mall.helper.page.fragment.order.check

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderCheckInfoFragmentArgs(
  val orderProductDetail: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The key must match the one read in fromBundle. Renaming it on one side only makes reading
    // throw as if the key were missing.
    result.putString("order_product_detail", this.orderProductDetail)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("order_product_detail", this.orderProductDetail)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderCheckInfoFragmentArgs {
      // Set before reading so that the bundle unparcels its contents with this class's loader.
      bundle.classLoader = OrderCheckInfoFragmentArgs::class.java.classLoader
      val __orderProductDetail : String?
      if (bundle.containsKey("order_product_detail")) {
        __orderProductDetail = bundle.getString("order_product_detail")
        // A key that is present but holds null is rejected with its own message, separate from the
        // missing-key case. Any non-null string is accepted without further checks.
        if (__orderProductDetail == null) {
          throw IllegalArgumentException("Argument \"order_product_detail\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order_product_detail\" is missing and does not have an android:defaultValue")
      }
      return OrderCheckInfoFragmentArgs(__orderProductDetail)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderCheckInfoFragmentArgs {
      val __orderProductDetail : String?
      if (savedStateHandle.contains("order_product_detail")) {
        // The stored value is read as a nullable String, so the null check below is what
        // guarantees the non-null constructor argument.
        __orderProductDetail = savedStateHandle["order_product_detail"]
        if (__orderProductDetail == null) {
          throw IllegalArgumentException("Argument \"order_product_detail\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order_product_detail\" is missing and does not have an android:defaultValue")
      }
      return OrderCheckInfoFragmentArgs(__orderProductDetail)
    }
  }
}
