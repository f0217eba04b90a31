/*
 * Binds a ViewBinding of the given class to a Fragment's view on the first read, through the
 * class's static bind(View) found by reflection, and caches it. An observer on the view lifecycle
 * clears the cache when the view is destroyed, so the next read binds the new view. Reads must
 * happen while the view exists, because requireView throws otherwise.
 */
package os.basic.tools.componentsext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Fragment binding delegate
 *
 * @param clazz ViewBinding 类
 */
class FragmentBindingDelegate<VB : ViewBinding>(
    private val clazz: Class<VB>
) : ReadOnlyProperty<Fragment, VB> {

    private var binding: VB? = null
    private var isInitialized = false

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        if (!isInitialized) {
            try {
                // An exception from viewLifecycleOwner is only printed, but requireView below then
                // throws for the same missing view.
                thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        super.onDestroy(owner)
                        binding = null
                        isInitialized = false
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // 使用反射获取 ViewBinding 对象
            val bindMethod: Method = clazz.getMethod("bind", View::class.java)
            val view = thisRef.requireView()
            @Suppress("UNCHECKED_CAST")
            binding = bindMethod.invoke(null, view) as? VB
            isInitialized = true
        }
        return binding!!
    }
}
