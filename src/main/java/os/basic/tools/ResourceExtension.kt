/*
 * Turns an Int resource id into its color, drawable, string or dimension through the application
 * context from MailBasic, then repeats the lookups as plain functions taking the id. Colors and
 * drawables resolve against the application theme, not an activity's.
 */
package os.basic.tools

import android.graphics.drawable.Drawable

import androidx.core.content.res.ResourcesCompat

fun Int.toColorRes(): Int{

    return ResourcesCompat.getColor(MailBasic.getApplicationContext().resources,this, MailBasic.getApplicationContext().theme)

    }

fun Int.toDrawableRes(): Drawable?{

    return ResourcesCompat.getDrawable(MailBasic.getApplicationContext().resources,this,MailBasic.getApplicationContext().theme)

}

fun Int.toStringRes(): String {

    return MailBasic.getApplicationContext().getString(this)

}

/**
 * Pixel size rounds the dimension to whole pixels; toDimenFRes below keeps the unrounded float.
 */
fun Int.toDimenRes(): Int {

    return MailBasic.getApplicationContext().resources.getDimensionPixelSize(this)

}

fun Int.toDimenFRes(): Float {

    return MailBasic.getApplicationContext().resources.getDimension(this)

}

// The same lookups called with the id as an argument, as most screens write them.
@JvmName("colorOf")
fun toColorRes(id: Int): Int = id.toColorRes()

@JvmName("drawableOf")
fun toDrawableRes(id: Int): Drawable? = id.toDrawableRes()

@JvmName("stringOf")
fun toStringRes(id: Int): String = id.toStringRes()

@JvmName("dimenOf")
fun toDimenRes(id: Int): Int = id.toDimenRes()
