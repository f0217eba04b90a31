// Stand-in for the mini-program runtime's base layout (not the runtime itself).
package com.syvonix.lib.applet.widget

import android.content.Context
import android.widget.FrameLayout

open class BaseFrameLayout(context: Context) : FrameLayout(context)
