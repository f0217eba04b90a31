package os.basic.components.camerax

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import os.basic.tools.e

/** Measures each preview frame's average brightness (its Y plane) and logs it. */
class LuminosityAnalyzer : ImageAnalysis.Analyzer {

    /** The last frame's average luminosity, 0-255. */
    var luminosity = 0.0
        private set

    override fun analyze(image: ImageProxy) {
        val buffer = image.planes[0].buffer
        buffer.rewind()
        var sum = 0L
        val count = buffer.remaining()
        while (buffer.hasRemaining()) sum += buffer.get().toInt() and 0xFF
        luminosity = if (count == 0) 0.0 else sum.toDouble() / count
        e("Average luminosity: $luminosity", "LuminosityAnalyzer")
        image.close()
    }
}
