/*
 * Builds the navigation directions for leaving the stock manager screen. The store switch action
 * packs the store list and the current store as two string arguments in a bundle. The product bind
 * action carries no arguments.
 */
package os.mall.helper.page.fragment.product

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import os.mall.helper.R

class StockManagerFragmentDirections private constructor() {
  private data class ActionStockManagerFragmentToSwitchStoreFragment(
    val storeList: String,
    val currentStore: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_stockManagerFragment_to_switchStoreFragment

    /**
     * A new Bundle is built on each read, so changing the fields later would not affect a bundle
     * already handed out.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys must match the argument names the destination declares, or its generated args
        // will not find the values.
        result.putString("store_list", this.storeList)
        result.putString("current_store", this.currentStore)
        return result
      }
  }

  companion object {
    fun actionStockManagerFragmentToSwitchStoreFragment(storeList: String,
        currentStore: String): NavDirections =
        ActionStockManagerFragmentToSwitchStoreFragment(storeList, currentStore)

    fun actionStockManagerFragmentToProductBindFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_stockManagerFragment_to_productBindFragment)
  }
}
