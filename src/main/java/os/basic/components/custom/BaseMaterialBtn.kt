package os.basic.components.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import os.basic.components.R

/**
 * This is an implementation of a customized button based on Material Design.
 */
open class BaseMaterialBtn : MaterialButton {

    // Default configuration values for the button.
    companion object {
        /**
         * Zero defaults mean an unset attribute drops MaterialButton's own insets and minimum size
         * instead of keeping them.
         */
        private const val DEFAULT_INSET_BOTTOM = 0
        private const val DEFAULT_INSET_TOP = 0
        private const val DEFAULT_MIN_WIDTH = 0
        private const val DEFAULT_MIN_HEIGHT = 0
        private const val DEFAULT_IS_ALL_CAPS = false
    }

    // Custom properties of the button.
    private var customInsetBottom = DEFAULT_INSET_BOTTOM
    private var customInsetTop = DEFAULT_INSET_TOP
    private var customMinWidth = DEFAULT_MIN_WIDTH
    private var customMinHeight = DEFAULT_MIN_HEIGHT
    private var customIsAllCaps = DEFAULT_IS_ALL_CAPS

    /**
     * Secondary constructor
     */
    constructor(context: Context) : this(context, null)

    /**
     * Secondary constructor
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Secondary constructor to read and apply custom properties.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        // Fetch custom attributes declared in the layout XML.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseMaterialButton, defStyleAttr, 0)

        // Read each property or set it to default if not defined.
        customInsetBottom = typedArray.getDimensionPixelSize(
            R.styleable.BaseMaterialButton_btnInsetBottom, DEFAULT_INSET_BOTTOM
        )

        customInsetTop = typedArray.getDimensionPixelSize(
            R.styleable.BaseMaterialButton_btnInsetTop, DEFAULT_INSET_TOP
        )

        customMinWidth = typedArray.getDimensionPixelSize(
            R.styleable.BaseMaterialButton_btnMinWidth, DEFAULT_MIN_WIDTH
        )

        customMinHeight = typedArray.getDimensionPixelSize(
            R.styleable.BaseMaterialButton_btnMinHeight, DEFAULT_MIN_HEIGHT
        )

        customIsAllCaps = typedArray.getBoolean(
            R.styleable.BaseMaterialButton_btnIsAllCaps, DEFAULT_IS_ALL_CAPS
        )

        // Recycle the TypedArray to optimize memory usage and avoid memory leaks.
        typedArray.recycle()

        // Apply the custom properties to the button.
        applyCustomProperties()
    }

    /**
     * Apply the custom properties to the button.
     */
    private fun applyCustomProperties() {
        // The fields already hold the values read from the TypedArray, so applying them after
        // recycle is valid.
        setMinWidth(customMinWidth)
        setMinHeight(customMinHeight)
        // setAllCaps also covers text set during the superclass constructor, for example
        // android:text. That text reaches setText while customIsAllCaps is still false.
        setAllCaps(customIsAllCaps)
        setInsetBottom(customInsetBottom)
        setInsetTop(customInsetTop)
    }

    /**
     * Overridden to handle text caps.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // If text should be all caps, convert it.
        if (customIsAllCaps) {
            // The stored text itself becomes uppercase, so getText later returns "SAVE" for
            // "Save". Spans are lost through toString, and null stays null.
            val capitalizedText: CharSequence? = text?.toString()?.uppercase()
            super.setText(capitalizedText, type)
        }else {
            super.setText(text, type)
        }
    }
}
