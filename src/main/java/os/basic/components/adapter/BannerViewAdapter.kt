/*
 * Shows a list of strings as banner pages: BaseRvAdapter inflates banner_item for each holder and
 * binds the item at a position, and this holder writes that string into the layout's text view.
 */
package os.basic.components.adapter

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.databinding.BannerItemBinding

/** The pages of a BannerView: one text each. */
class BannerViewAdapter : BaseRvAdapter<String, BannerItemBinding>(R.layout.banner_item) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(parent)

    inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(parent) {
        override val binding by viewBinding(BannerItemBinding::class.java)

        override fun bind(data: String) {
            binding.textView.text = data
        }
    }
}
