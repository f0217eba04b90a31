// Stand-in for the mini-program runtime's API registry (not the runtime itself): no native APIs here.
package com.syvonix.lib.applet.api

class ApisManager
