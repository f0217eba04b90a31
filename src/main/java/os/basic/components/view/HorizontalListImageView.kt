/*
 * Shows a row of square, rounded-corner images that Coil loads asynchronously, one ImageView per
 * URL in list order. Each image can report its index when clicked.
 */
package os.basic.components.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import os.basic.tools.R
import os.basic.tools.toDimenRes

class HorizontalListImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun setImages(imageUrls: List<String>, onItemClick: ((Int) -> Unit)? = null) {
        // Clears the previous images so each call replaces the row instead of appending to it.
        removeAllViews()
        // The side length and the corner radius are read from dimension resources.
        val size = toDimenRes(R.dimen.dp_73)
        val corner = toDimenRes(R.dimen.dp_8)

        imageUrls.forEachIndexed { index, url ->
            val imageView = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = LayoutParams(size, size).apply {
                    marginEnd = toDimenRes(R.dimen.dp_6)
                }
                val loader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context)
                    .data(url)
                    .target(this)
                    .transformations(RoundedCornersTransformation(corner.toFloat()))
                    .crossfade(true)
                    .build()
                // Loading is queued and finishes later; the view is added to the row right away.
                loader.enqueue(request)
                if (onItemClick != null) {
                    setOnClickListener {
                        // The index is the position in imageUrls, so callers can look up the
                        // clicked item in the same list.
                        onItemClick(index)
                    }
                }
            }
            addView(imageView)
        }
    }
}
