/*
 * Carries the single required orderId argument for a navigation destination and converts it to and
 * from a Bundle or SavedStateHandle under the key "orderId". Both factory methods throw
 * IllegalArgumentException when the key is absent or maps to null. A constructed instance
 * therefore always holds a non-null id.
 */
package os.mall.helper.page.activity

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ExpressInfoActivityArgs(
        val orderId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("orderId", this.orderId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExpressInfoActivityArgs {
            // The class loader is set before any value is read so that unparcelling uses this
            // class's loader.
            bundle.classLoader = ExpressInfoActivityArgs::class.java.classLoader
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                // A key that is present but holds null is rejected separately from an absent key,
                // so each case gets its own message.
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return ExpressInfoActivityArgs(__orderId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ExpressInfoActivityArgs {
            // Unlike fromBundle, this sets no class loader and reads the stored value straight
            // from the handle.
            val __orderId : String?
            if (savedStateHandle.contains("orderId")) {
                __orderId = savedStateHandle["orderId"]
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return ExpressInfoActivityArgs(__orderId)
        }
    }
}
