// Stand-in for the mini-program runtime's shared Gson (not the runtime itself).
package com.syvonix.lib.applet.modules.common

import com.google.gson.Gson

val gSon = Gson()
