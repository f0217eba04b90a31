/*
 * Shows a dismissible price-edit summary with the total discount and the resulting amount to pay,
 * then reports a confirmation to a listener. Both figures come from a view model owned by the
 * parent fragment, so the dialog must be shown as a child of a fragment. initView wires the two
 * buttons first, then starts one coroutine per amount that re-renders its text on every emission.
 */
package os.mall.helper.page.dialog

import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.basic.components.view.BaseDialogFragment
import os.basic.tools.componentsext.formatNumber
import os.basic.tools.componentsext.setRichTextWithPrefixAndSizes
import os.mall.helper.R
import os.mall.helper.databinding.EditPriceDialogBinding
import os.mall.helper.page.dialog.listener.EditPriceDialogEvent
import os.mall.helper.page.fragment.order.viewmodel.EditPriceViewModel

class EditPriceDialog(
    private val editPriceDialogEvent: EditPriceDialogEvent? = null
) : BaseDialogFragment<EditPriceDialogBinding>(R.layout.edit_price_dialog) {

    // Shared with the parent fragment so both see the same edited prices
    private val viewModel: EditPriceViewModel by viewModels({ requireParentFragment() })

    override val binding: EditPriceDialogBinding by viewBinding(CreateMethod.BIND)

    override val isClickBackgroundDismiss: Boolean = true

    override fun initView() {
        // The system rebuilds a shown dialog after a restart without what its opener handed in: the
        // rebuilt one closes.
        if (editPriceDialogEvent == null) dismiss()
        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        // Confirm closes the dialog before notifying the listener; with no listener it only
        // closes.
        binding.confirmButton.setOnClickListener {
            dismiss()
            editPriceDialogEvent?.onConfirmBtnClick()
        }

        // Each flow gets its own launch because collectLatest suspends for as long as its flow
        // keeps running, so collecting both in one coroutine would leave the second amount never
        // shown.
        registerFlow {
            launch {
                viewModel.totalDiscountAmount.collectLatest {
                    binding.editPriceTxt.setRichTextWithPrefixAndSizes(
                        prefix = "-¥ ",
                        decimalValue = it,
                        prefixSize = 16,
                        beforeDecimalSize = 16,
                        afterDecimalSize = 16
                    )
                }
            }
            launch {
                viewModel.paymentActualAmount.collectLatest {
                    // The actual amount goes through formatNumber before display, while the
                    // discount is passed on unformatted.
                    binding.editedActualPrice.setRichTextWithPrefixAndSizes(
                        prefix = "¥ ",
                        decimalValue = "${formatNumber(it)}",
                        prefixSize = 16,
                        beforeDecimalSize = 16,
                        afterDecimalSize = 16
                    )
                }
            }
        }
    }


}
