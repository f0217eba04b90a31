/*
 * Carries the two string arguments of a store-switching screen to and from a Bundle or a
 * SavedStateHandle under the keys "store_list" and "current_store". The from-methods reject a
 * missing key or a null value with IllegalArgumentException, so every instance holds two non-null
 * strings.
 */
package os.mall.helper.page.fragment.product

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SwitchStoreFragmentArgs(val storeList: String, val currentStore: String) :
    NavArgs {
    /**
     * Writes both values under the exact keys fromBundle reads. Renaming a key on one side makes
     * fromBundle report that argument as missing.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("store_list", this.storeList)
        result.putString("current_store", this.currentStore)
        return result
    }

    /**
     * Builds a fresh handle with the same two keys, so fromSavedStateHandle can read back an equal
     * object.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["store_list"] = this.storeList
        result["current_store"] = this.currentStore
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SwitchStoreFragmentArgs {
            // Sets the bundle's class loader to the one that loaded this class before any value is
            // read from the bundle.
            @Suppress("ktlint:standard:property-naming")
            bundle.classLoader = SwitchStoreFragmentArgs::class.java.classLoader
            val __store_list: String?
            if (bundle.containsKey("store_list")) {
                __store_list = bundle.getString("store_list")
                if (__store_list == null) {
                    throw IllegalArgumentException("Argument \"store_list\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"store_list\" is missing and does not have an android:defaultValue")
            }
            val __current_store: String?
            if (bundle.containsKey("current_store")) {
                __current_store = bundle.getString("current_store")
                if (__current_store == null) {
                    throw IllegalArgumentException("Argument \"current_store\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"current_store\" is missing and does not have an android:defaultValue")
            }
            return SwitchStoreFragmentArgs(__store_list, __current_store)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SwitchStoreFragmentArgs {
            val __store_list: String?
            if (savedStateHandle.contains("store_list")) {
                __store_list = savedStateHandle["store_list"]
                if (__store_list == null) {
                    throw IllegalArgumentException("Argument \"store_list\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"store_list\" is missing and does not have an android:defaultValue")
            }
            val __current_store: String?
            if (savedStateHandle.contains("current_store")) {
                __current_store = savedStateHandle["current_store"]
                if (__current_store == null) {
                    throw IllegalArgumentException("Argument \"current_store\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"current_store\" is missing and does not have an android:defaultValue")
            }
            return SwitchStoreFragmentArgs(__store_list, __current_store)
        }
    }
}
