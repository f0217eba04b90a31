/*
 * Carries the two values the express info screen is opened with, an order_data string and an
 * order_status int, and moves them into and out of a Bundle or a SavedStateHandle. The to* methods
 * write both values under the keys "order_data" and "order_status", and the matching from* methods
 * read those same keys back, so the key strings must stay identical on both sides. Reading is
 * strict: a missing key or a null string throws IllegalArgumentException instead of falling back
 * to a default. For example, ExpressInfoFragmentArgs(s, 2).toBundle() passed to fromBundle returns
 * an instance equal to the original.
 */
package os.mall.helper.page.fragment.order.express

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ExpressInfoFragmentArgs(
  val orderData: String,
  val orderStatus: Int
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("order_data", this.orderData)
    result.putInt("order_status", this.orderStatus)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("order_data", this.orderData)
    result.set("order_status", this.orderStatus)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ExpressInfoFragmentArgs {
      // Sets the bundle's class loader before any value is read, so that unparceling its contents
      // resolves classes through this app's loader.
      bundle.classLoader = ExpressInfoFragmentArgs::class.java.classLoader
      val __orderData : String?
      if (bundle.containsKey("order_data")) {
        __orderData = bundle.getString("order_data")
        if (__orderData == null) {
          throw IllegalArgumentException("Argument \"order_data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order_data\" is missing and does not have an android:defaultValue")
      }
      val __orderStatus : Int
      if (bundle.containsKey("order_status")) {
        // Only the key's presence is checked here; if the key holds a non-int value, Bundle.getInt
        // returns 0 rather than throwing.
        __orderStatus = bundle.getInt("order_status")
      } else {
        throw IllegalArgumentException("Required argument \"order_status\" is missing and does not have an android:defaultValue")
      }
      return ExpressInfoFragmentArgs(__orderData, __orderStatus)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ExpressInfoFragmentArgs {
      val __orderData : String?
      if (savedStateHandle.contains("order_data")) {
        __orderData = savedStateHandle["order_data"]
        if (__orderData == null) {
          throw IllegalArgumentException("Argument \"order_data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order_data\" is missing and does not have an android:defaultValue")
      }
      val __orderStatus : Int?
      if (savedStateHandle.contains("order_status")) {
        __orderStatus = savedStateHandle["order_status"]
        // Unlike the Bundle path, a handle can store null under the key, so the status needs this
        // explicit check before it becomes a non-null Int.
        if (__orderStatus == null) {
          throw IllegalArgumentException("Argument \"order_status\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order_status\" is missing and does not have an android:defaultValue")
      }
      return ExpressInfoFragmentArgs(__orderData, __orderStatus)
    }
  }
}
