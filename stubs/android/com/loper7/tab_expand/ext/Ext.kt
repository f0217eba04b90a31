// Stand-in for the tab_expand library's extensions (com.loper7.tab_expand.ext), written for this project; not
// the library.
package com.loper7.tab_expand.ext

import android.content.res.Resources

/** This many dp in pixels, rounded. */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
