/*
 * Returns the fragment's arguments Bundle, throwing IllegalStateException when the fragment has no
 * arguments.
 */
package os.mall.helper.page.fragment.product

import android.os.Bundle
import androidx.fragment.app.Fragment

class ProductEditFragmentNavArgsProvider(
    private val fragment: Fragment,
) : () -> Bundle {

    override fun invoke(): Bundle =
        fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")

}
