/*
 * Wraps the single Int tab position of the order-search screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "tab_pos". A missing key always throws
 * IllegalArgumentException.
 */
package os.mall.helper.page.fragment.order

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderSearchFragmentArgs(
  val tabPos: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("tab_pos", this.tabPos)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("tab_pos", this.tabPos)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderSearchFragmentArgs {
      bundle.setClassLoader(OrderSearchFragmentArgs::class.java.getClassLoader())
      val __tabPos : Int
      if (bundle.containsKey("tab_pos")) {
        // getInt returns 0 when the key holds null or a non-Int value, so here a null becomes tab
        // 0 rather than an error.
        __tabPos = bundle.getInt("tab_pos")
      } else {
        throw IllegalArgumentException("Required argument \"tab_pos\" is missing and does not have an android:defaultValue")
      }
      return OrderSearchFragmentArgs(__tabPos)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderSearchFragmentArgs {
      // Nullable here because the handle can store null; unlike the Bundle path, a null under
      // "tab_pos" throws.
      val __tabPos : Int?
      if (savedStateHandle.contains("tab_pos")) {
        __tabPos = savedStateHandle["tab_pos"]
        if (__tabPos == null) {
          throw IllegalArgumentException("Argument \"tab_pos\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tab_pos\" is missing and does not have an android:defaultValue")
      }
      return OrderSearchFragmentArgs(__tabPos)
    }
  }
}
