/*
 * Arranges child views left to right in rows and starts a new row when the next child, margins
 * included, would pass the inner width. onMeasure and onLayout walk the children in the same order
 * with the same wrapping test, so the rows that are measured are the rows that are laid out. The
 * layout-params overrides give children margin params, which both passes read. setTextList
 * replaces every child with text items built from a list of strings, and those additions request a
 * fresh measure and layout.
 */
package os.basic.components.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import os.basic.components.R
import os.basic.components.databinding.FlowTxtViewBinding
import os.basic.tools.toDrawableRes

class FlowLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attributeSet, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)

        var lineWidth = 0
        var lineHeight = 0


        val childCount = childCount
        // Height of the completed rows. It is also passed as height already used, so each child is
        // measured against the space left below the earlier rows.
        var totalHeight = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, totalHeight)

            val childWidth = child.measuredWidth
            val marginLayoutParams = child.layoutParams as? MarginLayoutParams
            // Start and end margins are read as relative margins. A child whose params are not
            // margin params counts as having zero margin.
            val childWidthWithMargins = childWidth + (marginLayoutParams?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) + (marginLayoutParams?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0)
            val childHeight = child.measuredHeight + (marginLayoutParams?.topMargin ?: 0) + (marginLayoutParams?.bottomMargin ?: 0)

            lineWidth += childWidthWithMargins

            // Example: spec width 320 with padding 10 and 10 leaves 300, and children 120, 120 and
            // 100 wide give 120 and 240, which both fit, then 340, which wraps.
            if (lineWidth <= sizeWidth - paddingLeft - paddingRight) {
                lineHeight = maxOf(lineHeight, childHeight)
            } else {
                // Wrap: the finished row's height is added, and the child opens the new row alone.
                // A first child wider than the row also lands here and adds a zero-height row.
                totalHeight += lineHeight
                lineHeight = childHeight
                lineWidth = childWidthWithMargins
            }
        }
        // Width is always the spec size, whatever the mode. Height is the completed rows plus the
        // last row and the vertical padding, and only the padding with no children.
        setMeasuredDimension(sizeWidth, totalHeight + lineHeight + paddingTop + paddingBottom)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        // The cursor starts inside the padding, and currentHeight is the top of the current row.
        var currentWidth = paddingLeft
        var currentHeight = paddingTop

        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childWidth = child.measuredWidth
            val marginLayoutParams = child.layoutParams as? MarginLayoutParams
            val childWidthWithMargins = childWidth + (marginLayoutParams?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) + (marginLayoutParams?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0)
            val childHeight = child.measuredHeight + (marginLayoutParams?.topMargin ?: 0) + (marginLayoutParams?.bottomMargin ?: 0)

            // This is the same test as onMeasure's, because currentWidth already includes
            // paddingLeft and the right edge is checked against the width minus paddingRight.
            if (currentWidth + childWidthWithMargins <= r - l - paddingRight) {
                // The bounds leave out the margins, so the child gets its measured size inside its
                // margin box.
                child.layout(currentWidth + (marginLayoutParams?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0), currentHeight + (marginLayoutParams?.topMargin ?: 0), currentWidth + childWidthWithMargins - (marginLayoutParams?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0),
                    currentHeight + childHeight - (marginLayoutParams?.bottomMargin ?: 0))
                currentWidth += childWidthWithMargins
                lineHeight = maxOf(lineHeight, childHeight)
            } else {
                // New row: x goes back to the padding and y drops by the previous row's tallest
                // child.
                currentWidth = paddingLeft
                currentHeight += lineHeight
                lineHeight = childHeight
                child.layout(currentWidth + (marginLayoutParams?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0), currentHeight + (marginLayoutParams?.topMargin ?: 0), currentWidth + childWidthWithMargins - (marginLayoutParams?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0),
                    currentHeight + childHeight - (marginLayoutParams?.bottomMargin ?: 0))
                currentWidth += childWidthWithMargins
            }
        }
    }

    /**
     * These overrides give inflated, converted and default children MarginLayoutParams, so the
     * margin casts in both passes find margins.
     */
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return MarginLayoutParams(p)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * On an empty list this only clears the children. The default background is resolved on each
     * call, and the same Drawable object is set on every item.
     */
    fun setTextList(
        view: List<String>,
        bgc: Drawable? = R.drawable.grey_btn_corner_white.toDrawableRes(),
        onClick: (String) -> Unit = {}
    ) {
        removeAllViews()
        view.forEach {
            val item =
                FlowTxtViewBinding.inflate(LayoutInflater.from(context), this, false)
            item.textView.text = it
            item.textView.background = bgc
            // Each listener captures its own string, so a click reports the text of the item that
            // was tapped.
            item.root.setOnClickListener { _ ->
                onClick(it)
            }
            addView(item.root)
        }
    }
}
