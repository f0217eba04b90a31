/*
 * Shows a dialog listing the specs of one combined product and lets the user bind or unbind all of
 * them for the current store in one step. The opener passes in the specs with setSpecsList and the
 * mode with setBindType. initView then styles the buttons and sets their actions for that mode.
 * onResume sets each spec's bind mark, either fixed by the mode or, in the partial modes, fetched
 * through the shared view model, whose mappingByGoodsList result redraws the list.
 */
package os.mall.helper.page.dialog

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.basic.components.adapter.BindType
import os.basic.components.adapter.CombinationSpecsAdapter
import os.basic.components.adapter.CombinationSpecsListEvent
import os.basic.components.view.BaseDialogFragment
import os.basic.components.view.NetResource
import os.basic.model.req.product.ProductBindReq
import os.basic.model.resp.product.CombinationSpecs
import os.basic.tools.dp2px
import os.basic.tools.e
import os.basic.tools.toColorRes
import os.basic.tools.toStringRes
import os.mall.helper.R
import os.mall.helper.databinding.CombinationSpecsDialogBinding
import os.mall.helper.page.fragment.product.viewmodel.ProductBindVm

/**
 * newInstance always passes a non-null listener; the null default is the case that closes itself
 * in initView.
 */
class CombinationSpecsDialog(private val combinationSpecsListEvent: CombinationSpecsListEvent? = null) :
    BaseDialogFragment<CombinationSpecsDialogBinding>(R.layout.combination_specs_dialog) {


    override val binding: CombinationSpecsDialogBinding by viewBinding(CreateMethod.BIND)
    //点击背景是否可以dismiss
    override val isClickBackgroundDismiss: Boolean = true
    /**
     * Assigned in initView before its early return, so the field is already set when onResume or
     * the flow reads it.
     */
    private lateinit var combinationSpecsAdapter: CombinationSpecsAdapter
    /**
     * Holds the specs given through setSpecsList; the same item objects get their isBind changed
     * in place.
     */
    private val specsTypeList = mutableListOf<CombinationSpecs>()

    private var bindType = BindType.BIND

    // The view model is shared with the grandparent fragment
    private val parentViewModel by viewModels<ProductBindVm>(ownerProducer = { requireParentFragment().requireParentFragment() })


    override fun initView() {
        // The click listeners call whatever these variables hold at click time, so the lambdas
        // assigned further down take effect. Until then they do nothing.
        var cancelBtnClick: () -> Unit = {}
        var submitBtnClick: () -> Unit = {}
        combinationSpecsAdapter = CombinationSpecsAdapter(combinationSpecsListEvent ?: object : CombinationSpecsListEvent {})
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = combinationSpecsAdapter
        }
        binding.cancelBtn.setOnClickListener {
            cancelBtnClick.invoke()
            dismiss()

        }
        binding.submitBtn.setOnClickListener {
            // Submit never dismisses by itself; each mode's submitBtnClick does that.
            submitBtnClick.invoke()

        }

        // The system rebuilds a shown dialog after a restart without what its opener handed in, its
        // specs included: the rebuilt one closes.
        if (combinationSpecsListEvent == null) return dismiss()


        if (bindType == BindType.BIND) {
            // Every mode reads item 0, so the specs list must not be empty. All items are sent
            // under the first item's dataId.
            val dataId = specsTypeList[0].dataId
            val goodsItemId = specsTypeList.map { it.goodsItemId }
            binding.submitBtn.run {
                setBackgroundColor(os.basic.components.R.color.blue3.toColorRes())
                setText(R.string.bind_all.toStringRes())
            }
            submitBtnClick = {
                parentViewModel.requestProductBind(
                    dataId, goodsItemId, parentViewModel.currentStoreId.value
                )
                dismiss()
            }
            // In UNBIND mode this stays a no-op, and the cancel button only closes the dialog.
            cancelBtnClick = {
                dismiss()
            }

        } else if (bindType == BindType.UNBIND) {
            val dataId = specsTypeList[0].dataId
            val goodsItemId = specsTypeList.map { it.goodsItemId }
            binding.submitBtn.run {
                setBackgroundColor(os.basic.components.R.color.red.toColorRes())
                setText(R.string.un_bind_all.toStringRes())
            }
            submitBtnClick = {
                parentViewModel.requestProductUnBind(
                    dataId, goodsItemId, parentViewModel.currentStoreId.value
                )
                dismiss()
            }


        } else if (bindType == BindType.PART_BIND || bindType == BindType.PART_UNBIND) {
            val dataId = specsTypeList[0].dataId
            val goodsItemId = specsTypeList.map { it.goodsItemId }
            binding.cancelBtn.run {
                setStrokeWidth(0.dp2px())
                setBackgroundColor(os.basic.components.R.color.red.toColorRes())
                setText(R.string.un_bind_all.toStringRes())
                setTextColor(os.basic.components.R.color.white.toColorRes())
            }
            // This replaces the listener set above, so in the partial modes the cancel button
            // sends a batch unbind for every spec instead of only closing.
            binding.cancelBtn.setOnClickListener {
                // The batch calls take a list, here holding one request that covers all of the
                // spec ids.
                val productBindReq = listOf(
                    ProductBindReq(
                        dataId, goodsItemId, parentViewModel.currentStoreId.value
                    )
                )
                parentViewModel.requestProductBatchUnBind(productBindReq)
                dismiss()
            }
            binding.submitBtn.run {
                setBackgroundColor(os.basic.components.R.color.blue3.toColorRes())
                setText(R.string.bind_all.toStringRes())
            }


            submitBtnClick = {
                val productBindReq = listOf(
                    ProductBindReq(
                        dataId, goodsItemId, parentViewModel.currentStoreId.value
                    )
                )
                parentViewModel.requestProductBatchBind(productBindReq)
                dismiss()
            }

            cancelBtnClick = {
                val productBindReq = listOf(
                    ProductBindReq(
                        dataId, goodsItemId, parentViewModel.currentStoreId.value
                    )
                )
                parentViewModel.requestProductBatchUnBind(productBindReq)
                dismiss()
            }
        }

        registerFlow {
            launch {
                // collectLatest drops the handling of an older emission when a newer one arrives.
                parentViewModel.mappingByGoodsList.collectLatest {
                    if (it is NetResource.Loading)
                        showLoading()
                    else if (it is NetResource.Success) {
                        dismissLoading()
                        val midStorageGoodsResps = it.data ?: listOf()
                        // Specs with no matching response entry count as unbound. Example: specs
                        // 11 and 12, response has only 11 with stockBinded true, giving 11 bound
                        // and 12 unbound.
                        specsTypeList.forEach { specs ->
                            midStorageGoodsResps.find { resp ->
                                resp.goodsItemId == specs.goodsItemId
                            }?.let { resp ->
                                specs.isBind = resp.stockBinded
                            } ?: run {
                                specs.isBind = false
                            }
                        }


                        specsTypeList.forEach { specs ->
                            e(specs.isBind.toString(), "执行了")

                        }

                        // A fresh copy of the list is submitted. notifyDataSetChanged then rebinds
                        // every row, because the items were changed in place.
                        combinationSpecsAdapter.submitList(specsTypeList.toList())
                        combinationSpecsAdapter.notifyDataSetChanged()


                    } else if (it is NetResource.Error) {

                        // On error the list shows no rows.
                        combinationSpecsAdapter.submitList(listOf())
                    }
                }
            }
        }

    }








    /**
     * This runs on every resume, so the bind marks are reset, or fetched again, each time the
     * dialog returns to the foreground.
     */
    override fun onResume() {
        super.onResume()


        if (bindType == BindType.BIND) {
            specsTypeList.forEach {
                it.isBind = false
            }
            // BIND lists specs that are not yet bound, so all are shown unbound. UNBIND below
            // shows all as bound.
            combinationSpecsAdapter.submitList(specsTypeList)
        } else if (bindType == BindType.UNBIND) {
            specsTypeList.forEach {
                it.isBind = true
            }
            combinationSpecsAdapter.submitList(specsTypeList)
        } else if (bindType == BindType.PART_BIND || bindType == BindType.PART_UNBIND) {

            val dataId = specsTypeList[0].dataId
            // The answer comes back through mappingByGoodsList, which initView collects.
            parentViewModel.requestMappingByGoodsId(dataId)
        }


    }


    /**
     * Must be called before the dialog is shown; initView and onResume read it, and a later change
     * does not restyle buttons that are already set.
     */
    fun setBindType(type: BindType) {
        bindType = type
    }


    /**
     * Replaces the whole list; it must hold at least one spec by the time the dialog is shown.
     */
    fun setSpecsList(specsList: List<CombinationSpecs>) {
        specsTypeList.clear()
        specsTypeList.addAll(specsList)

    }


    companion object {

        fun newInstance(combinationSpecsListEvent: CombinationSpecsListEvent) =
            CombinationSpecsDialog(combinationSpecsListEvent)


    }
}
