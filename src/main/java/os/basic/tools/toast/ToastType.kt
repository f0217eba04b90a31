/*
 * Chooses the toast style in CommonToast; only TYPE_GENERAL changes sizing.
 */
package os.basic.tools.toast

enum class ToastType{
    TYPE_SUCCESS, TYPE_FAILED, TYPE_GENERAL
}
