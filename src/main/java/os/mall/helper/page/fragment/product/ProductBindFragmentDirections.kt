/*
 * Builds the two navigation actions local to the product bind screen. Each is a private data class
 * that pairs a generated action id with a Bundle of its String or Int arguments. Callers only ever
 * see the NavDirections returned by the companion factories.
 */
package os.mall.helper.page.fragment.product

import android.os.Bundle
import androidx.navigation.NavDirections
import os.mall.helper.R

class ProductBindFragmentDirections private constructor() {
  private data class ActionProductBindFragmentToSwitchStoreFragment(
    val storeList: String,
    val currentStore: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_productBindFragment_to_switchStoreFragment

    /**
     * The getter builds a fresh Bundle on every read, so a caller's change to one Bundle never
     * affects the next.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("store_list", this.storeList)
        result.putString("current_store", this.currentStore)
        return result
      }
  }

  private data class ActionProductBindFragmentToPartBindInfoFragment(
    val productSpecs: String,
    val editType: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_productBindFragment_to_partBindInfoFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys match the ones PartBindInfoFragmentArgs.fromBundle requires, and both must be
        // present for that parse to succeed.
        result.putString("product_specs", this.productSpecs)
        result.putInt("edit_type", this.editType)
        return result
      }
  }

  companion object {
    fun actionProductBindFragmentToSwitchStoreFragment(storeList: String, currentStore: String):
        NavDirections = ActionProductBindFragmentToSwitchStoreFragment(storeList, currentStore)

    fun actionProductBindFragmentToPartBindInfoFragment(productSpecs: String, editType: Int):
        NavDirections = ActionProductBindFragmentToPartBindInfoFragment(productSpecs, editType)
  }
}
