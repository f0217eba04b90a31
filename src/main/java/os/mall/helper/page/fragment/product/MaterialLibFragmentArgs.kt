/*
 * Carries one required integer argument, "size", and converts it to and from a Bundle and a
 * SavedStateHandle under that key. The two factories never fall back to a default: a missing key
 * throws IllegalArgumentException, so every navigation to this destination must supply size.
 */
package os.mall.helper.page.fragment.product

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MaterialLibFragmentArgs(
  val size: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("size", this.size)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("size", this.size)
    return result
  }

  companion object {
    /**
     * JvmStatic lets Java callers use MaterialLibFragmentArgs.fromBundle directly instead of going
     * through Companion.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): MaterialLibFragmentArgs {
      // Setting the class loader before any read lets values that need unparcelling resolve
      // against this app's classes.
      bundle.classLoader = MaterialLibFragmentArgs::class.java.classLoader
      val __size : Int
      // getInt alone would return 0 for an absent key, so this check is what makes size required.
      if (bundle.containsKey("size")) {
        __size = bundle.getInt("size")
      } else {
        throw IllegalArgumentException("Required argument \"size\" is missing and does not have an android:defaultValue")
      }
      return MaterialLibFragmentArgs(__size)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MaterialLibFragmentArgs {
      val __size : Int?
      if (savedStateHandle.contains("size")) {
        __size = savedStateHandle["size"]
        // SavedStateHandle holds boxed values, so an explicit null can be stored under the key; it
        // is refused here instead of being unboxed.
        if (__size == null) {
          throw IllegalArgumentException("Argument \"size\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"size\" is missing and does not have an android:defaultValue")
      }
      return MaterialLibFragmentArgs(__size)
    }
  }
}
