/*
 * Row holder that inflates the empty_vh layout and shows it as inflated, because bind sets no data
 * and no listeners.
 */
package os.basic.components.adapter.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.databinding.EmptyVhBinding
import os.basic.tools.componentsext.inflate

class EmptyVh(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.empty_vh)) {
    val view: EmptyVhBinding by viewBinding()
    fun bind() {

    }
}
