/*
 * Gives the product fragment one argument-free action to the stock manager fragment, built from
 * its action resource id alone.
 */
package os.mall.helper.page.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import os.mall.helper.R

public class ProductFragmentDirections private constructor() {
  public companion object {
    public fun actionProductFragmentToStockManagerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_productFragment_to_stockManagerFragment)
  }
}
