/*
 * Holds the two required string arguments of the order-info screen and converts them to and from a
 * Bundle or a SavedStateHandle. Writing and reading both use the keys "order_data" and
 * "page_type", so a round trip gives back an equal object. Reading is strict: a missing key or a
 * null value for either argument throws IllegalArgumentException instead of falling back to a
 * default.
 */
package os.mall.helper.page.fragment.order

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderInfoFragmentArgs(
  val orderData: String,
  val pageType: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("order_data", this.orderData)
    result.putString("page_type", this.pageType)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("order_data", this.orderData)
    result.set("page_type", this.pageType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderInfoFragmentArgs {
      // Sets the class loader the Bundle uses when unparcelling its contents, before any value is
      // read.
      bundle.setClassLoader(OrderInfoFragmentArgs::class.java.getClassLoader())
      val __orderData : String?
      if (bundle.containsKey("order_data")) {
        // getString also returns null when the key holds a non-String value, which then fails the
        // null check below.
        __orderData = bundle.getString("order_data")
        if (__orderData == null) {
          throw IllegalArgumentException("Argument \"order_data\" is marked as non-null but was passed a null value.")
        }
      } else {
        // order_data is checked first, so a bundle lacking both keys reports order_data. With
        // order_data="A" and no page_type, the first read succeeds and the throw comes from the
        // page_type branch.
        throw IllegalArgumentException("Required argument \"order_data\" is missing and does not have an android:defaultValue")
      }
      val __pageType : String?
      if (bundle.containsKey("page_type")) {
        __pageType = bundle.getString("page_type")
        if (__pageType == null) {
          throw IllegalArgumentException("Argument \"page_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"page_type\" is missing and does not have an android:defaultValue")
      }
      return OrderInfoFragmentArgs(__orderData, __pageType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderInfoFragmentArgs {
      val __orderData :
          String?
      if (savedStateHandle.contains("order_data")) {
        __orderData = savedStateHandle["order_data"]
        if (__orderData == null) {
          throw IllegalArgumentException("Argument \"order_data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order_data\" is missing and does not have an android:defaultValue")
      }
      val __pageType : String?
      if (savedStateHandle.contains("page_type")) {
        __pageType = savedStateHandle["page_type"]
        if (__pageType == null) {
          throw IllegalArgumentException("Argument \"page_type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"page_type\" is missing and does not have an android:defaultValue")
      }
      return OrderInfoFragmentArgs(__orderData, __pageType)
    }
  }
}
