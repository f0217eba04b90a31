/*
 * Carries the two strings the pick-up info screen is opened with, order_data and page_type, and
 * converts them to and from a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write
 * the values under those two keys, and fromBundle and fromSavedStateHandle read the same keys
 * back, so renaming a key on one side alone breaks the round trip. Because both fields are
 * non-null Strings, every read path rejects both a missing key and a null value with
 * IllegalArgumentException. For example, PickUpInfoFragmentArgs("o", "p").toBundle() passed to
 * fromBundle yields an equal instance.
 */
package os.mall.helper.page.fragment.order.pickup

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PickUpInfoFragmentArgs(
  val orderData: String,
  val pageType: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("order_data", this.orderData)
    result.putString("page_type", this.pageType)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("order_data", this.orderData)
    result.set("page_type", this.pageType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PickUpInfoFragmentArgs {
      // The class loader is set before the first getString call, so that unparceling the bundle
      // can resolve classes defined by this app.
      bundle.classLoader = PickUpInfoFragmentArgs::class.java.classLoader
      val __orderData : String?
      if (bundle.containsKey("order_data")) {
        __orderData = bundle.getString("order_data")
        if (__orderData == null) {
          throw IllegalArgumentException("Argument \"order_data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order_data\" is missing and does not have an android:defaultValue")
      }
      val __pageType : String?
      if (bundle.containsKey("page_type")) {
        // page_type gets the same two-step check as order_data: the key must exist, and the value
        // stored under it must not be null.
        __pageType = bundle.getString("page_type")
        if (__pageType == null) {
          throw IllegalArgumentException("Argument \"page_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"page_type\" is missing and does not have an android:defaultValue")
      }
      return PickUpInfoFragmentArgs(__orderData, __pageType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PickUpInfoFragmentArgs {
      val __orderData : String?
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
        // The handle may store null under a present key, so the contains check alone does not
        // guarantee a usable value; the null test that follows covers that case.
        __pageType = savedStateHandle["page_type"]
        if (__pageType == null) {
          throw IllegalArgumentException("Argument \"page_type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"page_type\" is missing and does not have an android:defaultValue")
      }
      return PickUpInfoFragmentArgs(__orderData, __pageType)
    }
  }
}
