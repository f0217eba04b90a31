/*
 * Lets the user type a verification code, sends it through the view model and reacts to the
 * result. initView wires the back and submit buttons, and a blank input only shows a hint toast
 * without sending anything. requestApiObserve collects the view model's isVerifySuccess flow.
 * Loading shows a loading indicator, Success shows a toast and leaves the screen, and Error shows
 * the message and empties the input.
 */
package os.mall.helper.page.fragment.order

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import os.basic.components.view.BaseFragment
import os.basic.components.view.NetResource
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.mall.helper.R
import os.mall.helper.databinding.FragmentInputVerificationCodeBinding
import os.mall.helper.page.fragment.order.viewmodel.InputVerificationCodeViewModel

class InputVerificationCodeFragment :
  BaseFragment<FragmentInputVerificationCodeBinding, InputVerificationCodeViewModel>(
    R.layout.fragment_input_verification_code
  ) {
  override val viewBinding: FragmentInputVerificationCodeBinding by viewBinding(CreateMethod.BIND)

  override val viewModel: InputVerificationCodeViewModel by viewModels()

  override fun initView() {
    viewBinding.backBtn.setOnClickListener { findNavController().navigateUp() }
    viewBinding.submitBtn.setOnClickListener {
      val inputCode = viewBinding.verifyCodeInput.text.toString()
      // isBlank also treats whitespace as empty, so an input of three spaces gets the hint instead
      // of a request.
      if (inputCode.isBlank()) {
        showGeneral(R.string.verify_input_hint.toStringRes())
      } else {
        viewModel.requestVerifyCode(inputCode)
      }
    }
  }

  override fun requestApiObserve() {
    registerSharedFlow {
      viewModel.isVerifySuccess.collectLatest { res ->
        when (res) {
          is NetResource.Loading -> showLoading()
          is NetResource.Success -> {
            showGeneral(R.string.verify_success.toStringRes())
            dismissLoading()
            findNavController().navigateUp()
          }
          is NetResource.Error -> {
            dismissLoading()
            showGeneral(res.message)
            // Clearing the field makes the user enter the whole code again after a failed attempt.
            viewBinding.verifyCodeInput.setText("")
          }
        }
      }
    }
  }

  companion object {
    const val VERIFY_SUCCESS = "VERIFY_SUCCESS"
  }
}
