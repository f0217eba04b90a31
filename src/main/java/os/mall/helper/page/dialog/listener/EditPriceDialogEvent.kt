/*
 * Single callback an implementer receives when a confirm button is clicked.
 */
package os.mall.helper.page.dialog.listener

interface EditPriceDialogEvent {
    fun onConfirmBtnClick()
}
