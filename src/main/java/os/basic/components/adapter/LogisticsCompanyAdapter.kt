/*
 * Shows logistics companies in a RecyclerView list, one row per CodeDiscernResp with its name and
 * first letter. ListAdapter diffs each submitted list, onCreateViewHolder inflates a row and bind
 * fills it. A tap on a row passes only the company name to the LogisticsCompanySelect listener
 * given at construction.
 */
package os.basic.components.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.adapter.listener.LogisticsCompanySelect
import os.basic.components.databinding.LogisticsCompanyItemBinding
import os.basic.model.resp.intergrate.CodeDiscernResp
import os.basic.tools.componentsext.inflate
import os.basic.tools.componentsext.safely

class LogisticsCompanyAdapter(private val onItemClick: LogisticsCompanySelect) :
    ListAdapter<CodeDiscernResp, LogisticsCompanyAdapter.ViewHolder>(
        object : DiffUtil.ItemCallback<CodeDiscernResp>() {
            /**
             * Identity is plain equality, so an item whose fields change counts as a different
             * item and is removed and inserted rather than rebound in place.
             */
            override fun areItemsTheSame(
                oldItem: CodeDiscernResp,
                newItem: CodeDiscernResp
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: CodeDiscernResp,
                newItem: CodeDiscernResp
            ): Boolean {
                return oldItem == newItem
            }
        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


    inner class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.logistics_company_item)) {
        val binding: LogisticsCompanyItemBinding by viewBinding()

        fun bind(data: CodeDiscernResp) {
            binding.logisticsName.text = data.name
            binding.letterFirst.text = data.firstLetter.safely()
            // The listener captures this row's data and is replaced on every bind, so a recycled
            // holder always reports the item it last showed.
            binding.root.setOnClickListener {
                onItemClick.onLogisticsCompanySelect(data.name)
            }
        }
    }
}
