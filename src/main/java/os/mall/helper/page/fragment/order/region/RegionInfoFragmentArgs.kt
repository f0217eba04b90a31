/*
 * Carries two required string arguments, an order payload and a page type, between navigation
 * destinations under the keys "order_data" and "page_type". The instance methods write both values
 * into a Bundle or a SavedStateHandle, and the companion factories read them back, so the key
 * strings must match on both sides. Reading fails fast with IllegalArgumentException when a key is
 * absent or holds null, because neither argument has a default.
 */
package os.mall.helper.page.fragment.order.region

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RegionInfoFragmentArgs(
  val orderData: String,
  val pageType: String
) : NavArgs {
  /**
   * The Bundle produced here is exactly what fromBundle accepts, so a round trip gives back an
   * equal instance, since data class equality compares both strings.
   */
  @Suppress("CanBeVal", "DEPRECATION")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("order_data", this.orderData)
    result.putString("page_type", this.pageType)
    return result
  }

  /**
   * Same two keys as toBundle, so fromSavedStateHandle can rebuild the arguments from this handle.
   */
  @Suppress("CanBeVal", "DEPRECATION")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("order_data", this.orderData)
    result.set("page_type", this.pageType)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): RegionInfoFragmentArgs {
      // Points the bundle at this class's loader before any value is read from it.
      bundle.classLoader = RegionInfoFragmentArgs::class.java.classLoader
      // order_data is checked before page_type, so a bundle missing both keys reports order_data.
      val __orderData : String?
      if (bundle.containsKey("order_data")) {
        __orderData = bundle.getString("order_data")
        // Separates a key that is present but holds null, for example after
        // putString("order_data", null), from a missing key, and gives each case its own message.
        if (__orderData == null) {
          throw IllegalArgumentException("Argument \"order_data\" is marked as non-null but was passed a null value.")
        }
      } else {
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
      // Reached only when both values are present and non-null.
      return RegionInfoFragmentArgs(__orderData, __pageType)
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegionInfoFragmentArgs {
      // Mirrors fromBundle over a SavedStateHandle, with the same key order and no class loader
      // step.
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
        __pageType = savedStateHandle["page_type"]
        if (__pageType == null) {
          throw IllegalArgumentException("Argument \"page_type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"page_type\" is missing and does not have an android:defaultValue")
      }
      return RegionInfoFragmentArgs(__orderData, __pageType)
    }
  }
}
