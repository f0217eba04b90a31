/*
 * A text view that finds every match of a configured regex in its text and marks each match with a
 * clickable span drawn in a configured colour. Every setText call goes through setTextStyle, which
 * rebuilds the text as a SpannableStringBuilder. setColorRegex must be called before the text is
 * set, because text already shown is not restyled.
 */
package os.basic.components.custom

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import java.util.regex.Pattern

class DiyStyleTextView : AppCompatTextView {
    /**
     * Parallel lists: indexArr holds match start offsets and strArr the matched text at the same
     * positions. Both are cleared on every styling pass.
     */
    private val indexArr: MutableList<Int> = ArrayList()
    private val strArr: MutableList<String> = ArrayList()
    private var colorRegex = ""
    private var color = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * LinkMovementMethod lets touches reach the clickable spans. Returning this allows chaining.
     */
    fun setColorRegex(colorRegex: String, color: Int): DiyStyleTextView {
        movementMethod = LinkMovementMethod.getInstance()
        this.colorRegex = colorRegex
        this.color = color
        return this
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        super.setText(setTextStyle(text, false), type)
    }

    /**
     * Empty text is returned unchanged. With flag true the result is also applied through
     * super.setText, which in TextView passes back through the overridden setText, so a copy is
     * styled again.
     */
    fun setTextStyle(text: CharSequence, flag: Boolean): CharSequence {
        if (TextUtils.isEmpty(text)) {
            if (flag) {
                super.setText(text)
            }
            return text
        }
        val builder: SpannableStringBuilder = SpannableStringBuilder(text)
        if (!TextUtils.isEmpty(colorRegex)) {
            indexArr.clear()
            strArr.clear()
            val pattern = Pattern.compile(colorRegex)
            val matcher = pattern.matcher(
                text
            )
            // For example, the regex "\\d+" on "ab12cd345" records "12" at 2 and "345" at 6. These
            // give spans over 2–4 and 6–9.
            while (matcher.find()) {
                val group: String = matcher.group()
                strArr.add(group)
                indexArr.add(matcher.start())
            }

            for (i in indexArr.indices) {

                builder.setSpan(
                    TextViewClickSpan(strArr[i]),
                    indexArr.get(i),
                    indexArr.get(i) + strArr.get(i).length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        if (flag) {
            super.setText(builder)
        }
        return builder
    }

    private inner class TextViewClickSpan(private val clickText: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            TODO("not implemented")
        }

        /**
         * Super is not called, so only the colour is set and matches get no underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = this@DiyStyleTextView.color
        }
    }

}
