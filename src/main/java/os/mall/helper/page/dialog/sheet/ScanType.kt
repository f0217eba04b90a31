/*
 * Kinds of code a scan can read: QR or bar.
 */
package os.mall.helper.page.dialog.sheet

enum class ScanType {
    QR_CODE, BAR_CODE
}
