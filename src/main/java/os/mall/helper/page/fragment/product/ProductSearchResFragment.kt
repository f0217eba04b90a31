/*
 * Shows a paged list of products matching a search, which the view model's productList flow feeds
 * into ProductAdapter. Search criteria arrive as a fragment result under "PRODUCT_SEARCH_KEY".
 * Each result overwrites the view model's keyword, classify and category, then refreshes the
 * adapter so the list reloads. The adapter reports per-product actions back through
 * ProductListListener: edit navigates away, while listing and delisting go to the view model, and
 * each success refreshes the list. The empty-state layout follows productTotal, which arrives on a
 * separate shared flow.
 */
package os.mall.helper.page.fragment.product

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.basic.components.adapter.ProductAdapter
import os.basic.components.adapter.listener.ProductListListener
import os.basic.components.view.BaseFragment
import os.basic.components.view.NetResource
import os.basic.tools.componentsext.safely
import os.basic.tools.toast.showToast
import os.mall.helper.MainNavDirections
import os.mall.helper.R
import os.mall.helper.databinding.FragmentProductSearchResBinding
import os.mall.helper.page.fragment.product.viewmodel.ProductSearchResVm

class ProductSearchResFragment : BaseFragment<FragmentProductSearchResBinding, ProductSearchResVm>(
    R.layout.fragment_product_search_res
), ProductListListener {

    /**
     * Created lazily, once per fragment instance, with the fragment itself as the listener for
     * item actions.
     */
    val productAdapter by lazy { ProductAdapter(this) }

    override val viewBinding: FragmentProductSearchResBinding by viewBinding(CreateMethod.BIND)
    override val viewModel by viewModels<ProductSearchResVm>()

    override fun initView() {
        productAdapter.isSearchResPage = true
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = productAdapter
        }
        viewBinding.backBtn.setOnClickListener {
            findNavController().navigateUp()
        }
        viewBinding.swiperRefresh.setOnRefreshListener {
            productAdapter.refresh()
        }
        // The three fields are assigned before refresh() so the reload that follows runs with the
        // new criteria rather than the previous ones.
        setFragmentResultListener("PRODUCT_SEARCH_KEY") { _, bundle ->
            viewModel.keyword = bundle.getString("PRODUCT_SEARCH_TITLE").safely()
            viewModel.classify = bundle.getString("PRODUCT_SEARCH_CLASSIFY_ID").safely()
            viewModel.category = bundle.getString("PRODUCT_CATEGORY_ID").safely()
            productAdapter.refresh()
        }
    }

    override fun requestApiObserve() {
        registerFlow {
            launch {
                // collectLatest drops an unfinished submitData when a newer PagingData arrives, so
                // only the latest generation is shown.
                viewModel.productList.collectLatest {
                    productAdapter.submitData(it)
                }
            }
            launch {
                productAdapter.loadStateFlow.collectLatest {
                    // Only the refresh state drives the spinner and loading dialog, so appending
                    // further pages while scrolling shows neither.
                    viewBinding.swiperRefresh.isRefreshing = (it.refresh == LoadState.Loading)
                    if (it.refresh == LoadState.Loading) {
                        showLoading()
                    } else {
                        dismissLoading()
                    }
                }
            }
            launch {
                // On success the list is refreshed so the delisted product's new status is
                // reloaded; an error only closes the loading dialog.
                viewModel.isUnShelve.collectLatest {
                    when (it) {
                        is NetResource.Loading -> showLoading()
                        is NetResource.Success -> {
                            showToast(R.string.pulled)
                            dismissLoading()
                            productAdapter.refresh()
                        }
                        is NetResource.Error -> dismissLoading()
                    }
                }
            }
            launch {
                // Mirrors the delist handling: success shows the listed message, closes the dialog
                // and reloads the list.
                viewModel.isOnShelve.collectLatest {
                    when (it) {
                        is NetResource.Loading -> showLoading()
                        is NetResource.Success -> {
                            showToast(R.string.listed)
                            dismissLoading()
                            productAdapter.refresh()
                        }
                        is NetResource.Error -> dismissLoading()
                    }
                }
            }
        }
    }

    override fun sharedFlowObserve() {
        registerSharedFlow {
            viewModel.productTotal.collectLatest {
                // The empty layout shows whenever the total is zero or less, and is hidden for any
                // positive count.
                viewBinding.listEmptyLayout.visibility = if (it > 0) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Opens the shared edit screen in EDIT_PRODUCT mode for this product.
     */
    override fun onProductEditEvent(productId: String) {
        findNavController()
            .navigate(MainNavDirections.actionGlobalProductEditFragment(productId, EditType.EDIT_PRODUCT))
    }

    override fun onProductUnShelveEvent(productId: String) {
        // The single id is wrapped in a list because the view model request takes a batch of ids.
        viewModel.requestUnShelveProduct(listOf(productId))
    }

    override fun onProductOnShelveEvent(productId: String) {
        viewModel.requestOnShelveProduct(listOf(productId))
    }

    override fun onSelectedProductEvent(selectedNum: Int) {

    }
}
