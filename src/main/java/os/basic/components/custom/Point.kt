package os.basic.components.custom

/** A point on a captcha's background image, in that image's own pixels; sent to the server as JSON. */
data class Point(val x: Double, val y: Double)
