/*
 * Returns the fragment itself, wherever an owner is expected.
 */
package os.mall.helper.page.fragment.product

import androidx.fragment.app.Fragment

class ProductEditFragmentSelfOwner(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
