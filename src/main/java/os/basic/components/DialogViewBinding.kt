/*
 * Builds a ViewBinding of type VB by reflection, calling its static inflate(LayoutInflater,
 * ViewGroup, Boolean) method; the Dialog extension wraps this in a lazy that also makes the
 * binding's root the dialog's content view on first access.
 */
package os.basic.components

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

inline fun <reified VB : ViewBinding> Dialog.inflate(): Lazy<VB> {
    return lazy { inflateBinding<VB>(layoutInflater).apply { setContentView(root) } }
}

inline fun <reified VB : ViewBinding> inflateBinding(
    layoutInflater: LayoutInflater,
    parent: ViewGroup? = null,
    attachToParent: Boolean = false
): VB {
    val bindingClass = VB::class.java
    with(
        bindingClass
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
    ) {
        // The receiver is null because inflate is static on the binding class.
        return invoke(
            null,
            layoutInflater,
            parent,
            attachToParent
        ) as VB
    }
}
