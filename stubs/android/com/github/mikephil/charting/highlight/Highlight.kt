// Stand-in for MPAndroidChart's Highlight, written for this project; not the library. The entry a touch picked.
package com.github.mikephil.charting.highlight

class Highlight(val x: Float, val y: Float)
