/*
 * Supplies argument-free navigation actions from the login screen to the registration and web view
 * screens; the private constructor leaves only these companion functions usable.
 */
package os.mall.helper.page.fragment.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import os.mall.helper.R

class LoginFragmentDirections private constructor() {
  companion object {
    public fun actionLoginFragmentToRegisterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_registerFragment)

    public fun actionLoginFragmentToWebViewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_webViewFragment)
  }
}
