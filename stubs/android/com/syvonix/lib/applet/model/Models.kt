// Stand-in for the mini-program runtime's Gson models (not the runtime itself): the fields the code reads.
package com.syvonix.lib.applet.model

class Position {
    var width: Double? = null
    var height: Double? = null
    var left: Double? = null
    var top: Double? = null
}

class CameraParams {
    var cameraId: String? = null
    var webviewId: Int = 0
    var hide: Boolean = false
    var flash: String = "auto"
    var mode: String? = null
    var position: Position = Position()

    val isScanCodeMode: Boolean
        get() = mode == "scanCode"
}

class CameraHideParams(var flash: String)

class Style {
    var color: String = "#000000"
    var fontSize: Float = 16f
    var width: Float = 0f
    var height: Float = 0f
    var left: Float = 0f
    var top: Float = 0f
    var offsetTop: Float? = null
    var marginBottom: Float = 0f
    var maxHeight: Float? = null
    var textAlign: String? = null
}

class PlaceholderStyle {
    var color: String = "#999999"
    var fontSize: Float = 16f
}

open class ShowParams {
    var inputId: Long? = null
    var type: String? = null
    var data: String? = null
    var defaultValue: String? = null
    var placeholder: String? = null
    var placeholderStyle: PlaceholderStyle = PlaceholderStyle()
    var style: Style = Style()
    var maxLength: Int = 140
    var cursor: Int = -1
    var selectionStart: Int = -1
    var selectionEnd: Int? = null
    var focus: Boolean = false
    var disabled: Boolean = false
    var adjustPosition: Boolean = true
    var confirmHold: Boolean = false
    var confirmType: String? = null
    var holdKeyboard: Boolean = false
}

class ShowKeyboardParams : ShowParams()

class ShowTextAreaParams : ShowParams()

open class UpdateParams {
    var inputId: Long = -1L
    var adjustPosition: Boolean? = null
    var placeholderStyle: PlaceholderStyle? = null
    var holdKeyboard: Boolean? = null
    var confirmHold: Boolean? = null
    var confirmType: String? = null
    var style: Style? = null
    var value: String? = null
    var cursor: Int? = null
    var focus: Boolean? = null
    var maxLength: Int? = null
}

class UpdateInputParams : UpdateParams()

class UpdateTextAreaParams : UpdateParams()
