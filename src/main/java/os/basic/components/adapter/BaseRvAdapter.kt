package os.basic.components.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import os.basic.tools.componentsext.inflate

/**
 * A list adapter whose rows inflate layoutId into a BaseViewHolder that binds it as VB; subclasses create their
 * holder and say how a row shows its item.
 */
abstract class BaseRvAdapter<T : Any, VB : ViewBinding>(@LayoutRes private val layoutId: Int) :
    ListAdapter<T, BaseRvAdapter<T, VB>.BaseViewHolder>(object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }) {

    abstract inner class BaseViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(layoutId)) {
        abstract val binding: VB
        abstract fun bind(data: T)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(getItem(position))
}
