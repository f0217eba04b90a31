/*
 * Shows a bottom sheet listing logistics companies, with an alphabet sidebar and a search box, and
 * reports the company the user taps. The opener must call setCompanyList before the view is built,
 * because initView reads companyList only once to build the sidebar letters and the first adapter
 * list. A tapped row reaches onLogisticsCompanySelect through the adapter, which gets this sheet
 * as its listener.
 */
package os.mall.helper.page.dialog.sheet

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.adapter.LogisticsCompanyAdapter
import os.basic.components.adapter.listener.LogisticsCompanySelect
import os.basic.components.custom.SidebarView
import os.basic.components.view.BaseDialogFragmentSheet
import os.basic.model.resp.intergrate.CodeDiscernResp
import os.basic.tools.SCREEN_HEIGHT
import os.basic.tools.toDrawableRes
import os.basic.tools.componentsext.closeKeyboard
import os.basic.tools.componentsext.safely
import os.mall.helper.R
import os.mall.helper.databinding.LogisticsCompanySheetBinding
import os.basic.components.R as ComponentsR

/**
 *
 * 物流公司选择弹窗
 */
class LogisticsCompanySheet(private val onSelectLogistics: ((String) -> Unit)? = null) : BaseDialogFragmentSheet(), SidebarView.OnLetterSelectedListener, LogisticsCompanySelect {

    private val binding by viewBinding<LogisticsCompanySheetBinding>()
    private val logisticsCompanyAdapter by lazy { LogisticsCompanyAdapter(this) }
    /**
     * This is the full list. The adapter and the search filter both read from it, and only
     * setCompanyList changes it.
     */
    private val companyList = mutableListOf<CodeDiscernResp>()

    /**
     * 73% of the screen height, with the fraction cut off: a 2000 px screen gives 1460.
     */
    override fun getDialogHeight(): Int = (SCREEN_HEIGHT() * 0.73f).toInt()

    override fun layoutId() = R.layout.logistics_company_sheet

    override fun initView() {
        // The system rebuilds a shown dialog after a restart without what its opener handed in: the
        // rebuilt one closes.
        if (onSelectLogistics == null) dismiss()
        //获取所有首字母
        val letterList = companyList.filter { it.firstLetter.safely().isNotBlank() }.map { it.firstLetter.safely() }
        //初始化右侧栏
        binding.sideBar.setOnLetterSelectedListener(this)
        binding.closeBtn.setOnClickListener { this.dismiss() }

        //recyclerview设置
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = logisticsCompanyAdapter
        binding.sideBar.setLetters(letterList)
        logisticsCompanyAdapter.submitList(companyList)
        // Attached after the adapter and letters are set, so the sidebar binds to the filled list.
        binding.sideBar.attachToRecyclerView(binding.recyclerView)

        binding.root.setOnClickListener {
            binding.logisticsNumber.clearFocus()
            closeKeyboard()
        }

        //输入框搜索
        binding.logisticsNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // A case-sensitive substring match. Empty text matches every name, so clearing the
                // box brings back the full list.
                val matchList = companyList.filter { it.name.contains(text) }
                // The sidebar shows only while the box is blank, and the clear button only while
                // it has text.
                binding.sideBar.isVisible = !text.isNotBlank()
                binding.txtClean.isVisible = text.isNotBlank()
                //显示搜索结果
                if (matchList.isNotEmpty()) {
                    logisticsCompanyAdapter.submitList(matchList)
                } else {
                    // When nothing matches, the whole list is shown instead of an empty one,
                    // scrolled to the top.
                    logisticsCompanyAdapter.submitList(companyList)
                    binding.recyclerView.scrollToPosition(0)
                }
            }
        })

        binding.txtClean.setOnClickListener {
            binding.logisticsNumber.setText("")
        }

        binding.logisticsNumber.setOnFocusChangeListener { _, hasFocus ->
            binding.logisticsNumber.background = (if (hasFocus) R.drawable.search_et_bgc_focus else ComponentsR.drawable.input_txt_bgc_corner).toDrawableRes()
        }
    }

    override fun isDraggable(): Boolean = false

    fun setCompanyList(list: List<CodeDiscernResp>) {
        companyList.clear()
        companyList.addAll(list)
    }

    /**
     * The letterView bubble stays visible while a sidebar letter is held, and onLetterReleased
     * hides it again.
     */
    override fun onLetterSelected(letter: String?) {
        if (!binding.letterView.isVisible) {
            binding.letterView.isVisible = true
        }
        binding.letterView.text = letter
    }

    override fun onLetterReleased() {
        if (binding.letterView.isVisible) {
            binding.letterView.isVisible = false
        }
    }

    override fun onLogisticsCompanySelect(name: String?) {
        // Setting the text fires the search watcher before the callback runs and the sheet closes.
        binding.logisticsNumber.setText(name)
        onSelectLogistics?.invoke(name.safely())
        this.dismiss()
    }

}
