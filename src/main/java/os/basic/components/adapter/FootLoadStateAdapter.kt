/*
 * Supplies the footer row for a paged list. LoadStateAdapter inserts one foot_vh row while the
 * load state is Loading or Error. The holder ignores that state, so the row always shows the
 * layout as inflated.
 */
package os.basic.components.adapter

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.databinding.FootVhBinding
import os.basic.tools.componentsext.inflate

/**
 * 尾部加载状态
 */
class FootLoadStateAdapter : LoadStateAdapter<FootLoadStateAdapter.FootLoadStateViewHolder>() {

    inner class FootLoadStateViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.foot_vh)) {
        val binding: FootVhBinding by viewBinding()
        /**
         * This is left empty, so the footer never changes with loadState.
         */
        fun bind(loadState: LoadState) {}
    }

    override fun onBindViewHolder(holder: FootLoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        FootLoadStateViewHolder(parent)

}
