/*
 * Order search screen that sends a typed query, or a tapped history entry, to the search result
 * screen and keeps a search history. Past queries are stored in DataStore under "HISTORY_KEY" as
 * one comma-terminated string, and a flow of that string redraws the history chips on each change.
 * A search puts a bundle under ORDER_SEARCH_KEY with the query as MOBILE_PHONE and the current tab
 * position, then navigates to the result screen. Clearing the history writes an empty string,
 * which the same flow turns into an empty chip layout.
 */
package os.mall.helper.page.fragment.order

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.basic.components.view.BaseFragment
import os.basic.tools.componentsext.closeKeyboard
import os.basic.tools.componentsext.showKeyboard
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.toDrawableRes
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.mall.helper.MainNavDirections
import os.mall.helper.R
import os.mall.helper.databinding.FragmentOrderSearchBinding
import os.mall.helper.page.fragment.order.viewmodel.OrderSearchVm

class OrderSearchFragment : BaseFragment<FragmentOrderSearchBinding, OrderSearchVm>(R.layout.fragment_order_search) {

    private val navArgs by navArgs<OrderSearchFragmentArgs>()

    override fun requestApiObserve() {
        registerFlow {
            launch {
                // collectLatest drops work for an older history value as soon as a newer one
                // arrives, so the chips always show the latest stored string.
                DataStoreInstance.readStringFlow("HISTORY_KEY").collectLatest {
                    // Every saved entry ends with a comma, so any non-empty history passes. For
                    // example, "0912,0988," splits into ["0912","0988",""], and the filter below
                    // drops the trailing empty piece.
                    if (it.isNotBlank() && it.contains(",")) {
                        val historyList = it.split(",")
                        // Tapping a chip runs the same publish-and-navigate steps as searchOrder,
                        // but does not add the word to the history again.
                        viewBinding.flowLayout.setTextList(historyList.filter { text -> text.isNotBlank() }) { historyWord ->
                            viewBinding.searchBar.setText(historyWord)
                            val bundle = bundleOf(
                                ORDER_ID to "",
                                ORDER_CHANNEL_ID to "",
                                ORDER_STATUS_ID to "",
                                MOBILE_PHONE to historyWord,
                                CURRENT_PAGE to navArgs.tabPos.toString()
                            )
                            // The result is set before navigating, so a listener for
                            // ORDER_SEARCH_KEY can read it when the result screen opens.
                            setFragmentResult(ORDER_SEARCH_KEY, bundle)
                            val navDirections = MainNavDirections.actionGlobalOrderSearchResultFragment()
                            findNavController().navigate(navDirections)
                        }
                    } else {
                        // An empty history, or one without a comma, removes every chip.
                        viewBinding.flowLayout.removeAllViews()
                    }
                }
            }

        }
    }

    override val viewModel: OrderSearchVm by viewModels()
    override val viewBinding: FragmentOrderSearchBinding by viewBinding(CreateMethod.BIND)
    /**
     * Loads the channel and order-status data through the view model.
     */
    override fun onFirstIn() {
        viewModel.requestSearchChannel()
        viewModel.requestSearchOrderStatus()
    }

    override fun initView() {
        viewBinding.searchTxt.setOnClickListener {
            val currentWordStr = viewBinding.searchBar.text.toString()
            searchOrder(currentWordStr)
        }
        viewBinding.backBtn.setOnClickListener {
            findNavController().navigateUp()
        }
        // Swaps the search field's background between its focused and unfocused drawables.
        viewBinding.searchBar.setOnFocusChangeListener { _, hasFocus ->
            viewBinding.searchBar.background =
                toDrawableRes(if (hasFocus) R.drawable.search_et_bgc_focus else R.drawable.search_et_bgc_un_focus)
        }
        // Tapping outside the field drops focus and hides the keyboard.
        viewBinding.root.setOnClickListener {
            viewBinding.searchBar.clearFocus()
            closeKeyboard()
        }
        // Returns true only for the keyboard's search action, so that action is consumed and other
        // actions keep their default handling.
        viewBinding.searchBar.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchOrder(viewBinding.searchBar.text.toString())
                true
            } else {
                false
            }
        }
        viewBinding.searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val searchWord = s.toString()
                // The clear-text button shows only while the field holds non-blank text.
                viewBinding.clearEtBtn.isVisible = searchWord.isNotBlank()
            }

        })
        viewBinding.clearEtBtn.setOnClickListener {
            viewBinding.searchBar.setText("")
        }
        viewBinding.clearBtn.setOnClickListener {
            //清除搜尋紀錄
            DataStoreInstance.saveSyncStringData("HISTORY_KEY", "")
        }
        // The field gets focus and the keyboard opens as soon as the view is set up.
        viewBinding.searchBar.requestFocus()
        showKeyboard(viewBinding.searchBar, true)

    }

    private fun searchOrder(currentWordStr: String) {
        viewBinding.searchBar.clearFocus()
        closeKeyboard()
        // Blank input shows the hint as a toast and stops before anything is saved or any
        // navigation happens.
        if (currentWordStr.isBlank()) {
            showGeneral(toStringRes(R.string.search_bar_hint))
            return
        }
        val oldData = DataStoreInstance.readStringData("HISTORY_KEY")
        // Appends the word with a trailing comma and does not remove duplicates. For example, "a,"
        // plus "a" becomes "a,a,".
        val newData = "$oldData$currentWordStr,"
        DataStoreInstance.saveSyncStringData("HISTORY_KEY", newData)
        // The ID, channel and status fields are sent empty, so only the phone query and the tab
        // position carry values.
        val bundle = bundleOf(
            ORDER_ID to "",
            ORDER_CHANNEL_ID to "",
            ORDER_STATUS_ID to "",
            MOBILE_PHONE to currentWordStr,
            CURRENT_PAGE to navArgs.tabPos.toString()
        )
        setFragmentResult(ORDER_SEARCH_KEY, bundle)
        val navDirections = MainNavDirections.actionGlobalOrderSearchResultFragment()
        findNavController().navigate(navDirections)
    }

    /**
     * Bundle keys shared with the screen that reads ORDER_SEARCH_KEY results.
     */
    companion object {
        const val ORDER_SEARCH_KEY = "ORDER_SEARCH_KEY"
        const val CURRENT_PAGE = "CURRENT_PAGE"

        const val ORDER_ID = "ORDER_ID"
        private const val ORDER_CHANNEL = "ORDER_CHANNEL"
        const val ORDER_CHANNEL_ID = "ORDER_CHANNEL_ID"
        private const val ORDER_STATUS = "ORDER_STATUS"
        const val ORDER_STATUS_ID = "ORDER_STATUS_ID"
        const val MOBILE_PHONE = "MOBILE_PHONE"
    }
}
