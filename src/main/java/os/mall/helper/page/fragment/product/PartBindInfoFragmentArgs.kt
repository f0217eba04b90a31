/*
 * Holds two required arguments for a destination, a non-null String under "product_specs" and an
 * Int under "edit_type", and converts them to and from a Bundle or a SavedStateHandle.
 * ProductBindFragmentDirections writes these same keys when it builds its action to this
 * destination, so renaming a key on one side breaks parsing on the other. Both factories check
 * product_specs first and throw IllegalArgumentException on the first value that is missing or
 * null.
 */
package os.mall.helper.page.fragment.product

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PartBindInfoFragmentArgs(
  val productSpecs: String,
  val editType: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("product_specs", this.productSpecs)
    result.putInt("edit_type", this.editType)
    return result
  }

  /**
   * Values are stored boxed under the same keys that fromSavedStateHandle reads back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("product_specs", this.productSpecs)
    result.set("edit_type", this.editType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PartBindInfoFragmentArgs {
      // The class loader is set before reading so that values needing unparcelling resolve against
      // this app's classes.
      bundle.classLoader = PartBindInfoFragmentArgs::class.java.classLoader
      val __productSpecs : String?
      if (bundle.containsKey("product_specs")) {
        __productSpecs = bundle.getString("product_specs")
        // getString returns null both for an absent key and for a stored null. containsKey above
        // tells the two cases apart, and both of them fail.
        if (__productSpecs == null) {
          throw IllegalArgumentException("Argument \"product_specs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"product_specs\" is missing and does not have an android:defaultValue")
      }
      val __editType : Int
      // Without this check, getInt would quietly yield 0 for a missing key. For example, a Bundle
      // holding only product_specs is rejected here instead of producing editType 0.
      if (bundle.containsKey("edit_type")) {
        __editType = bundle.getInt("edit_type")
      } else {
        throw IllegalArgumentException("Required argument \"edit_type\" is missing and does not have an android:defaultValue")
      }
      return PartBindInfoFragmentArgs(__productSpecs, __editType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PartBindInfoFragmentArgs {
      val __productSpecs : String?
      if (savedStateHandle.contains("product_specs")) {
        __productSpecs = savedStateHandle["product_specs"]
        if (__productSpecs == null) {
          throw IllegalArgumentException("Argument \"product_specs\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"product_specs\" is missing and does not have an android:defaultValue")
      }
      val __editType : Int?
      if (savedStateHandle.contains("edit_type")) {
        __editType = savedStateHandle["edit_type"]
        // A null stored explicitly under edit_type cannot be unboxed into an Int, so it is
        // rejected with its own message.
        if (__editType == null) {
          throw IllegalArgumentException("Argument \"edit_type\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"edit_type\" is missing and does not have an android:defaultValue")
      }
      // By this point both locals are proven non-null, so smart casts let them pass as String and
      // Int.
      return PartBindInfoFragmentArgs(__productSpecs, __editType)
    }
  }
}
