/*
 * Wraps a BubbleLayout in a focusable, wrap-content PopupWindow with a transparent background and
 * outside touches enabled, so only the bubble's shape shows and a touch outside dismisses it.
 */
package os.basic.components.bubble

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.PopupWindow

/** Pop-up windows that show a BubbleLayout; a tap outside closes them. */
object BubblePopupHelper {
    fun create(context: Context, bubble: BubbleLayout): PopupWindow =
        PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
        }
}
