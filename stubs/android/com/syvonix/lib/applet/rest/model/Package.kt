// Stand-in for the mini-program runtime's package model (not the runtime itself).
package com.syvonix.lib.applet.rest.model

/** One JS package of an applet: its name and the file that holds it. */
class Package(val name: String, val path: String)
