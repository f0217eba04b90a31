/*
 * Holds the single required string argument "specs_list" and converts it to and from a Bundle or a
 * SavedStateHandle. Both readers throw IllegalArgumentException when the key is missing. They also
 * throw when the key holds null, so any instance they return has a non-null specsList.
 */
package os.mall.helper.page.fragment.product

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductSpecsFragmentArgs(
    val specsList: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("specs_list", this.specsList)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("specs_list", this.specsList)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductSpecsFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = ProductSpecsFragmentArgs::class.java.classLoader
            val __specsList : String?
            if (bundle.containsKey("specs_list")) {
                __specsList = bundle.getString("specs_list")
                // A key that is present but holds null is rejected separately from a missing key,
                // and each case has its own message.
                if (__specsList == null) {
                    throw IllegalArgumentException("Argument \"specs_list\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"specs_list\" is missing and does not have an android:defaultValue")
            }
            return ProductSpecsFragmentArgs(__specsList)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductSpecsFragmentArgs {
            val __specsList : String?
            if (savedStateHandle.contains("specs_list")) {
                // The value is read without a type check, so a non-String value under this key is
                // not rejected at this line.
                __specsList = savedStateHandle["specs_list"]
                if (__specsList == null) {
                    throw IllegalArgumentException("Argument \"specs_list\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"specs_list\" is missing and does not have an android:defaultValue")
            }
            return ProductSpecsFragmentArgs(__specsList)
        }
    }
}
