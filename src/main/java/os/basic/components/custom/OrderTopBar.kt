/*
 * Inflates a top bar into this frame and configures it through an inner Builder. Each setter
 * writes straight into the bar's shared views and returns the builder for chaining, and build()
 * returns the bar itself. The title style chooses between the left title and the middle title with
 * its icon. Because setters change visibility directly, the last call decides what shows.
 */
package os.basic.components.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import os.basic.components.databinding.OrderTopBarLayoutBinding
import os.basic.tools.toDrawableRes

class OrderTopBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = OrderTopBarLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    enum class TitleStyle {
        MIDDLE_TITLE, LEFT_TITLE
    }

    inner class Builder {
        /**
         * This default is only stored, and no visibility changes until setTitleStyle is called.
         */
        private var titleStyle = TitleStyle.LEFT_TITLE
        fun setTitleStyle(style: TitleStyle): Builder {
            titleStyle = style
            binding.leftTitle.visibility = if (titleStyle == TitleStyle.LEFT_TITLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.middleTitle.visibility = if (titleStyle == TitleStyle.MIDDLE_TITLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // MIDDLE_TITLE shows the icon even when no drawable was set. A later
            // setMiddleTitleIcon(null) hides it again.
            binding.middleTitleIcon.visibility = if (titleStyle == TitleStyle.MIDDLE_TITLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
            return this
        }

        fun setTitle(title: String): Builder {
            // The text goes to both title views, so switching the style later keeps the title.
            binding.middleTitle.text = title
            binding.leftTitle.text = title
            return this
        }

        fun setMiddleTitleIcon(drawableId: Int?): Builder {
            // A non-null id shows the icon even under LEFT_TITLE. A later setTitleStyle call then
            // resets this visibility.
            binding.middleTitleIcon.visibility = if (drawableId != null) View.VISIBLE else View.GONE
            binding.middleTitleIcon.setImageDrawable(drawableId?.toDrawableRes())
            return this
        }

        fun setOnBackEvent(click: () -> Unit): Builder {
            // This replaces any earlier back listener, and the whole back area responds to taps.
            binding.backLayout.setOnClickListener {
                click()
            }
            return this
        }

        fun build(): OrderTopBar {
            return this@OrderTopBar
        }
    }
}
