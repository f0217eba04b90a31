// Stand-in for the mini-program runtime's V8 engines (not the runtime itself): no V8 here.
package com.syvonix.lib.applet.service.j2v8

import com.syvonix.lib.applet.service.JsEngine
import com.syvonix.lib.applet.service.ServiceView

class J2V8AsyncEngine(serviceView: ServiceView) : JsEngine(serviceView)

class V8DebugEngine(serviceView: ServiceView) : JsEngine(serviceView)
