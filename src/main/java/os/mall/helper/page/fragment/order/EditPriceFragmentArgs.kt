/*
 * Holds the one required string argument of the edit-price screen and moves it into and out of a
 * Bundle or a SavedStateHandle, always under the key "order_data". Both companion factories throw
 * IllegalArgumentException when the key is absent or maps to null, so every instance they build
 * has a non-null orderData.
 */
package os.mall.helper.page.fragment.order

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class EditPriceFragmentArgs(
  val orderData: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("order_data", this.orderData)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("order_data", this.orderData)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditPriceFragmentArgs {
      // The class loader is set before any read, so the Bundle unparcels its contents with this
      // class's loader.
      bundle.setClassLoader(EditPriceFragmentArgs::class.java.classLoader)
      val __orderData : String?
      if (bundle.containsKey("order_data")) {
        __orderData = bundle.getString("order_data")
        if (__orderData == null) {
          throw IllegalArgumentException("Argument \"order_data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order_data\" is missing and does not have an android:defaultValue")
      }
      return EditPriceFragmentArgs(__orderData)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditPriceFragmentArgs {
      val __orderData : String?
      if (savedStateHandle.contains("order_data")) {
        __orderData = savedStateHandle["order_data"]
        if (__orderData == null) {
          throw IllegalArgumentException("Argument \"order_data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order_data\" is missing and does not have an android:defaultValue")
      }
      return EditPriceFragmentArgs(__orderData)
    }
  }
}
