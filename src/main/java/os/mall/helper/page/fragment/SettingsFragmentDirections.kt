/*
 * Offers a single argument-free action from settings to the web view, so any URL must travel
 * another way.
 */
package os.mall.helper.page.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SettingsFragmentDirections private constructor() {
  public companion object {
    public fun actionSettingsFragmentToWebViewFragment2(): NavDirections =
        ActionOnlyNavDirections(os.mall.helper.R.id.action_settingsFragment_to_webViewFragment2)
  }
}
