/*
 * Carries the two arguments of the product edit screen, a product id and an EditType, and converts
 * them to and from a Bundle or a SavedStateHandle under the keys "product_id" and "product_type".
 * Writers and readers use the same keys, so a value written by toBundle can be read back by
 * fromBundle, and likewise for the SavedStateHandle pair. Each direction checks Parcelable before
 * Serializable and throws UnsupportedOperationException when EditType is neither. Readers also
 * throw IllegalArgumentException when a key is absent or holds null.
 */
package os.mall.helper.page.fragment.product

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ProductEditFragmentArgs(
    val productId: String,
    val productType: EditType,
) : NavArgs {

    /**
     * Builds a new Bundle on each call. The type check looks at the class, not the value, so every
     * call takes the same branch. An enum that does not implement Parcelable is still
     * Serializable, so it is stored with putSerializable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("product_id", productId)
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (!Parcelable::class.java.isAssignableFrom(EditType::class.java)) {
            if (Serializable::class.java.isAssignableFrom(EditType::class.java)) {
                result.putSerializable("product_type", productType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${EditType::class.java.name} must implement Parcelable or " +
                            "Serializable or must be an Enum."
                )
            }
        } else {
            result.putParcelable("product_type", productType as Parcelable)
        }
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle can rebuild equal args from the
     * result.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["product_id"] = productId
        if (!Parcelable::class.java.isAssignableFrom(EditType::class.java)) {
            if (Serializable::class.java.isAssignableFrom(EditType::class.java)) {
                result["product_type"] = productType as Serializable
            } else {
                throw UnsupportedOperationException(
                    "${EditType::class.java.name} must implement Parcelable or " +
                            "Serializable or must be an Enum."
                )
            }
        } else {
            result["product_type"] = productType as Parcelable
        }
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductEditFragmentArgs {
            // Set before any read so that Parcelable or Serializable values are unmarshalled with
            // this app's class loader.
            bundle.setClassLoader(ProductEditFragmentArgs::class.java.classLoader)
            val __productId: String?
            if (bundle.containsKey("product_id")) {
                __productId = bundle.getString("product_id")
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"product_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
            }
            val __productType: EditType?
            if (!bundle.containsKey("product_type")) {
                throw IllegalArgumentException("Required argument \"product_type\" is missing and does not have an android:defaultValue")
            }
            // Unlike the writers, this check only rejects the type. The read below works whichever
            // branch stored the value.
            if (!Parcelable::class.java.isAssignableFrom(EditType::class.java)
                && !Serializable::class.java.isAssignableFrom(EditType::class.java)
            ) {
                throw UnsupportedOperationException(
                    "${EditType::class.java.name} must implement Parcelable or " +
                            "Serializable or must be an Enum."
                )
            }
            // A null value passes the nullable cast and is rejected just below. A non-null value
            // of another type throws ClassCastException here instead.
            __productType = bundle.get("product_type") as EditType?
            if (__productType == null) {
                throw IllegalArgumentException("Argument \"product_type\" is marked as non-null but was passed a null value.")
            }
            return ProductEditFragmentArgs(__productId, __productType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductEditFragmentArgs {
            // Follows the same order of checks as fromBundle. No class loader is set because
            // SavedStateHandle keeps its values in a map, not in a parcel.
            val __productId: String?
            if ("product_id" in savedStateHandle) {
                __productId = savedStateHandle["product_id"]
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"product_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
            }
            val __productType: EditType?
            if ("product_type" !in savedStateHandle) {
                throw IllegalArgumentException("Required argument \"product_type\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(EditType::class.java)
                && !Serializable::class.java.isAssignableFrom(
                    EditType::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    "${EditType::class.java.name} must implement Parcelable or " +
                        "Serializable or must be an Enum."
                )
            }
            __productType = savedStateHandle["product_type"]
            if (__productType == null) {
                throw IllegalArgumentException("Argument \"product_type\" is marked as non-null but was passed a null value")
            }
            return ProductEditFragmentArgs(__productId, __productType)
        }
    }
}
