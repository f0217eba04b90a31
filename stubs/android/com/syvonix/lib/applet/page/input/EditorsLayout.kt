// Stand-in for the mini-program runtime's editor layers (not the runtime itself): the layers over the page that hold native editors.
package com.syvonix.lib.applet.page.input

import android.content.Context
import android.widget.FrameLayout

open class EditorsLayout(context: Context) : FrameLayout(context)

class InputsLayout(context: Context) : EditorsLayout(context)

class TextAreasLayout(context: Context) : EditorsLayout(context)
