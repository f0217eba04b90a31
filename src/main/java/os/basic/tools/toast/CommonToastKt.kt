/*
 * String-extension and top-level shortcuts that forward to CommonToast.showGeneral.
 */
package os.basic.tools.toast

fun String.showGeneral() {
    CommonToast.showGeneral(this)
}

@JvmName("showGeneralOf")
fun showGeneral(text: String) = text.showGeneral()
