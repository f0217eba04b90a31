/*
 * Shows a confirmation page for binding or unbinding a list of product specs to the currently
 * selected store, where editType 1 means bind and any other value means unbind. initView decodes
 * the spec list from the navigation JSON argument, fills in the title, store name, button text and
 * color, and lists the specs. On submit it builds one request per dataId and calls the matching
 * view model request. requestApiObserve collects both result flows, shows a loader while loading
 * and, on success, toasts the counts and navigates back.
 */
package os.mall.helper.page.fragment.product

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import os.basic.components.adapter.ProductSpecsInfoAdapter
import os.basic.components.pageinstace.productPageEvent
import os.basic.components.view.BaseFragment
import os.basic.components.view.NetResource
import os.basic.model.req.product.ProductBindReq
import os.basic.model.resp.product.CombinationSpecs
import os.basic.tools.toColorRes
import os.basic.tools.toStringRes
import os.basic.tools.componentsext.safely
import os.basic.tools.toast.showToast
import os.mall.helper.R
import os.mall.helper.databinding.FragmentPartBindInfoBinding
import os.mall.helper.page.fragment.product.viewmodel.PartBindInfoVm

class PartBindInfoFragment : BaseFragment<FragmentPartBindInfoBinding, PartBindInfoVm>(R.layout.fragment_part_bind_info) {
    /*
    接收外部数据
     */
    private val args: PartBindInfoFragmentArgs by navArgs()

    /*
    规格列表数据adapter
     */
    private val productSpecsInfoAdapter: ProductSpecsInfoAdapter by lazy {
        // Created on first access in initView and reused after that, so the RecyclerView and
        // submitList share one instance.
        ProductSpecsInfoAdapter()
    }

    override val viewBinding: FragmentPartBindInfoBinding by viewBinding()
    override val viewModel: PartBindInfoVm by viewModels()

    override fun initView() {
        // 规格数据
        val productSpecsStr = args.productSpecs
        // The TypeToken keeps the generic List<CombinationSpecs> type at runtime, so Gson builds
        // CombinationSpecs elements rather than untyped maps.
        val productSpecsGsonType = object : TypeToken<List<CombinationSpecs>>() {}.type
        val productSpecs: List<CombinationSpecs> = Gson().fromJson(productSpecsStr, productSpecsGsonType)

        // Only editType 1 selects the bind texts and color; every other value, including 0, falls
        // through to unbind here, at the button setup and on submit.
        val tvLeftTitleRes = if (args.editType == 1) R.string.bulk_bind else R.string.bulk_unbind
        val tvLeftTitle = tvLeftTitleRes.toStringRes()

        // The value comes from the shared productPageEvent map under a string key, cast as
        // nullable so that a missing entry still reaches safely().
        val storeName = (productPageEvent["CURRENT_SELECTED_STORE_NAME"] as String?).safely()

        val submitText = if (args.editType == 1) R.string.bind_all.toStringRes() else R.string.un_bind_all.toStringRes()
        val submitBtnColor = if (args.editType == 1) os.basic.components.R.color.blue3.toColorRes() else os.basic.components.R.color.red.toColorRes()

        viewBinding.run {
            leftTitle.text = tvLeftTitle
            currentStoreName.text = storeName
            submitBtn.text = submitText
            // 提交按钮背景
            submitBtn.setBackgroundColor(submitBtnColor)

            // 设置列表adapter
            recyclerView.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = productSpecsInfoAdapter
            }
            // 数据
            productSpecsInfoAdapter.submitList(productSpecs)

            // 确定取消事件
            cancelBtn.setOnClickListener { findNavController().navigateUp() }
            // The store id is read when the button is clicked, not when the view is set up, so it
            // uses whatever the map holds at that moment.
            submitBtn.setOnClickListener {
                // 批量绑定传参对象封藏 接口传递规定
                val productBindReqList: MutableList<ProductBindReq> = mutableListOf()

                // 当前仓库ID
                val currentStoreId = (productPageEvent["CURRENT_SELECTED_STORE"] as String?).safely()

                // 按dataId分组
                productSpecs.groupBy { it.dataId }.forEach { (dataId, data) ->
                    // 转为goodsItemId List
                    val goodsItemIds = data.map { combinationSpecs -> combinationSpecs.goodsItemId }
                    // Specs are grouped by dataId in order of first appearance. For example,
                    // dataIds A, A, B give two requests: A with two goodsItemIds and B with one,
                    // both carrying the same store id.
                    productBindReqList.add(ProductBindReq(dataId, goodsItemIds, currentStoreId))
                }
                // 发起批量绑定请求
                if (args.editType == 1) viewModel.requestProductBatchBind(productBindReqList)
                // 发起批量取消绑定请求
                else viewModel.requestProductBatchUnBind(productBindReqList)
            }

            backBtn.setOnClickListener { findNavController().navigateUp() }
        }
    }

    override fun requestApiObserve() {
        registerFlow {
            launch {
                // collectLatest drops the handling of an older emission when a newer one arrives.
                // Only the Loading and Success states are acted on.
                viewModel.productBatchBindRes.collectLatest { res ->
                    if (res is NetResource.Loading) {
                        showLoading()
                    }
                    if (res is NetResource.Success) {
                        dismissLoading()
                        res.data?.let {
                            // Entries equal to "ERROR" count as failures and the rest as
                            // successes. For example, three entries with two "ERROR" give fail 2
                            // and success 1, passed to the format string as fail first, then
                            // success.
                            val fail = it.filter { o -> o == "ERROR" }.size
                            val success = it.size - fail
                            if (fail == 0)
                                showToast(R.string.bind_success)
                            else
                                showToast(String.format(R.string.bind_fail_num.toStringRes(), fail.toString(), success.toString()))
                        }
                        // Runs after every Success, even when data is null and no toast was shown.
                        findNavController().navigateUp()
                    }
                }
            }
            launch {
                // Mirrors the bind collector, but with the unbind success and failure strings.
                viewModel.productBatchUnBindRes.collectLatest { res ->
                    if (res is NetResource.Loading) {
                        showLoading()
                    }
                    if (res is NetResource.Success) {
                        dismissLoading()
                        res.data?.let {
                            val fail = it.filter { o -> o == "ERROR" }.size
                            val success = it.size - fail
                            if (fail == 0)
                                showToast(R.string.un_bind_success)
                            else
                                showToast(String.format(R.string.un_bind_fail_num.toStringRes(), fail.toString(), success.toString()))
                        }
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }

}
