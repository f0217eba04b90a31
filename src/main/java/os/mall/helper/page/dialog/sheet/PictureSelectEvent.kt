/*
 * Declares a callback that passes on a chosen picture type as an Int.
 */
package os.mall.helper.page.dialog.sheet

interface PictureSelectEvent {
    fun onPictureTypeSelect(type:Int)
}
