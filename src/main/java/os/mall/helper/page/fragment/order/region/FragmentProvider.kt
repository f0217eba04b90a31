package os.mall.helper.page.fragment.order.region

import androidx.fragment.app.Fragment

/**
 * Returns the [Fragment] passed by constructor.
 */
private class FragmentProvider<out T : Fragment>(private val fragment: T) : () -> T {

    /**
     * Covariant T lets a provider of a Fragment subclass stand where a Fragment provider is
     * expected.
     */
    override fun invoke(): T {
        return fragment
    }
}
