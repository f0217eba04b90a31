/*
 * Gives the home fragment one action, to the settings fragment, which carries no arguments and is
 * identified only by its resource id.
 */
package os.mall.helper.page.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import os.mall.helper.R

public class HomeFragmentDirections private constructor() {
  public companion object {
    public fun actionHomeFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_settingsFragment)
  }
}
