/*
 * Collects a merchant's setup details on the first of two guide steps: company and store names,
 * enterprise or individual tenant type, and at least one supported delivery type. Taps on the two
 * type layouts go to the activity-scoped GuideVm. Its isEnterPrise flow is collected back into the
 * selection icons, and its deliveryTypeSupport list feeds the grid adapter. On submit, the inputs
 * are checked, copied into viewModel.initSubmitReq, and the map guide step is opened.
 */
package os.mall.helper.page.fragment.login

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import os.basic.components.adapter.DeliveryTypeSupportAdapter
import os.basic.components.view.BaseFragment
import os.basic.tools.componentsext.getSpannableString
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.toColorRes
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.mall.helper.R
import os.mall.helper.databinding.FragmentGuideBinding
import os.mall.helper.page.viewmodel.GuideVm

class GuideFragment : BaseFragment<FragmentGuideBinding, GuideVm>(R.layout.fragment_guide) {
    private val binding: FragmentGuideBinding by viewBinding(CreateMethod.BIND)
    override val viewBinding: FragmentGuideBinding
        get() = binding

    /**
     * activityViewModels scopes GuideVm to the host activity, so initSubmitReq filled here stays
     * on the same instance for other fragments of that activity after navigation.
     */
    private val guideVm: GuideVm by activityViewModels()
    override val viewModel: GuideVm
        get() = guideVm
    private val deliveryTypeSupportAdapter by lazy {
        DeliveryTypeSupportAdapter()
    }

    override fun initView() {
        viewBinding.titleTv.text = toStringRes(R.string.guide_title)
            .getSpannableString(toColorRes(R.color.red2), "示例店")
        viewBinding.pageIndex.text = "1 / 2"
            .getSpannableString(toColorRes(R.color.gray99), "/ 2")

        viewBinding.enterpriseLayout.setOnClickListener {
            viewModel.emitDataToIsEnterprise(true)
        }
        viewBinding.individualityLayout.setOnClickListener {
            viewModel.emitDataToIsEnterprise(false)
        }
        viewBinding.deliveryTypeRv.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = deliveryTypeSupportAdapter
        }
        viewBinding.submitBtn.setOnClickListener {
            submitData()
        }
        // Tapping the page indicator runs the same validation and submit as the button.
        viewBinding.pageIndex.setOnClickListener {
            submitData()
        }


        // Backing out of this step overwrites the saved TOKEN with an empty string and closes the
        // whole activity instead of returning to an earlier screen.
        onBackPress {
            DataStoreInstance.saveSyncStringData("TOKEN", "")
            requireActivity().finish()
        }
        // The delivery types arrive through deliveryTypeSupport, which is collected in
        // requestApiObserve and sent to the adapter.
        viewModel.requestDeliveryType()
    }

    override fun requestApiObserve() {
        registerFlow {
            launch {
                viewModel.isEnterPrise.collectLatest {
                    viewBinding.apply {
                        enterpriseImg.isSelected = it
                        individualityImg.isSelected = !it
                    }
                }
            }
            launch {
                viewModel.deliveryTypeSupport.collectLatest {
                    deliveryTypeSupportAdapter.submitList(it)
                }
            }

        }
    }

    private fun submitData() {
        val companyName = viewBinding.companyNameEt.text.toString()
        val merchantName = viewBinding.merchantNameEt.text.toString()
        // tenantType is encoded as 2 for enterprise and 1 for individual; for example, tapping
        // individualityLayout before submitting gives 1.
        val isEnterprise = if (viewModel.isEnterPrise.value) { 2 } else { 1 }
        // Only the items the user toggled on count, and their value fields become deliveryType.
        val deliveryTypeSupportAdapterData =
            deliveryTypeSupportAdapter.currentList.filter { it.isSelected }

        // Each check returns early, so on any failure initSubmitReq is left unchanged and no
        // navigation happens.
        if (companyName.isBlank() || merchantName.isBlank()) {
            showGeneral(toStringRes(R.string.input_company_name_or_merchant_name_tip))
            return
        }
        if (deliveryTypeSupportAdapterData.isEmpty()) {
            showGeneral(toStringRes(R.string.select_delivery_tip))
            return
        }
        viewModel.initSubmitReq.companyName = companyName
        viewModel.initSubmitReq.storeName = merchantName
        viewModel.initSubmitReq.tenantType = isEnterprise
        viewModel.initSubmitReq.deliveryType = deliveryTypeSupportAdapterData.map { it.value }
        findNavController().navigate(GuideFragmentDirections.actionGuideFragment2ToGuideWithMapFragment2())
    }

    override fun overrideStatusView(): View = viewBinding.statusView
}
