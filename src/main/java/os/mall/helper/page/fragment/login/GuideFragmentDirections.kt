/*
 * Supplies the argument-free navigation action that GuideFragment uses to move from the first
 * guide step to the map step.
 */
package os.mall.helper.page.fragment.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import os.mall.helper.R

class GuideFragmentDirections private constructor() {
  companion object {
    public fun actionGuideFragment2ToGuideWithMapFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_guideFragment2_to_guideWithMapFragment2)
  }
}
