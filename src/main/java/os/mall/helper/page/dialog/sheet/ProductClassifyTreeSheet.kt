/*
 * A sheet lets the user walk a product category tree level by level. The parent fragment publishes
 * the tree as JSON under PRODUCT_CLASSIFY_TREE; the sheet parses it into a three-column grid of
 * names and starts a breadcrumb strip holding only a "please select" title. Each pick recorded by
 * onSelectClassify is stored by level, rebuilds the breadcrumbs, shows that item's children and
 * sends the joined path back to the parent under CLASSIFY_DATA_KEY. Tapping a breadcrumb shows
 * that node's children again. Picking a leaf closes the sheet after half a second.
 */
package os.mall.helper.page.dialog.sheet

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import os.basic.components.adapter.ClassifyTreeTitleAdapter
import os.basic.components.adapter.ClassifyTreeTitleEvent
import os.basic.components.adapter.ProductClassifyTreeAdapter
import os.basic.components.adapter.SelectClassifyTreeEvent
import os.basic.components.view.BaseDialogFragmentSheet
import os.basic.model.resp.product.ProductClassTreeResp
import os.basic.tools.SCREEN_HEIGHT
import os.basic.tools.toJson
import os.basic.tools.componentsext.safely
import os.basic.tools.toStringRes
import os.mall.helper.R
import os.mall.helper.databinding.ClassifyTreeSheetBinding

class ProductClassifyTreeSheet : BaseDialogFragmentSheet(), SelectClassifyTreeEvent, ClassifyTreeTitleEvent {

    companion object {
        const val PRODUCT_CLASSIFY_TREE = "PRODUCT_CLASSIFY_TREE"
        const val CLASSIFY_DATA_KEY = "CLASSIFY_DATA_KEY"
    }

    /**
     * Seventy percent of the screen, for example a 2000 px screen gives a 1400 px sheet.
     */
    override fun getDialogHeight(): Int = (SCREEN_HEIGHT() * 0.7).toInt()

    override fun layoutId(): Int {
        return R.layout.classify_tree_sheet
    }

    private val productClassifyTreeAdapter = ProductClassifyTreeAdapter(this)
    private val classifyTreeTitleAdapter = ClassifyTreeTitleAdapter(this)

    private val binding by viewBinding<ClassifyTreeSheetBinding>(CreateMethod.BIND)

    /**
     * Level to chosen item. Dropped levels are set to null rather than removed, so their keys stay
     * and the null values are skipped when the path is built.
     */
    private val classifyTreeLevelMap = hashMapOf<Int, ProductClassTreeResp?>()

    override fun initView() {
        binding.classifyNameRv.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = productClassifyTreeAdapter
            // No item animator, so replacing a whole level's list does not animate every cell.
            itemAnimator = null
        }

        binding.titleRv.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = classifyTreeTitleAdapter
            itemAnimator = null
        }

        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        // Listens on the parent's fragment manager, so the parent must call its own
        // setFragmentResult with this key. A result posted before this runs is kept by
        // FragmentManager and delivered once the listener is registered.
        requireParentFragment().setFragmentResultListener(PRODUCT_CLASSIFY_TREE) { _, result ->
            val dataBody = result.getString(PRODUCT_CLASSIFY_TREE).safely()
            val productClassTreeTypeToken =
                object : TypeToken<List<ProductClassTreeResp>>() {}.type
            val data = Gson().fromJson<List<ProductClassTreeResp>>(dataBody, productClassTreeTypeToken)
            productClassifyTreeAdapter.submitList(data)

            // The strip starts with a single placeholder title, marked as the selected one.
            classifyTreeTitleAdapter.submitList(
                listOf(
                    ProductClassTreeResp(
                        isSelectTitle = true,
                        classifyName = R.string.please_select.toStringRes()
                    )
                )
            )
        }
    }

    override fun onSelectClassify(
        children: List<ProductClassTreeResp>,
        currentItem: ProductClassTreeResp,
        level: Int
    ) {

        val levelKeySet = classifyTreeLevelMap.keys
        val maxLevel = levelKeySet.maxOrNull() ?: 1
        // Re-picking at a shallower level clears the deeper ones. With levels 1, 2 and 3 chosen, a
        // new pick at level 1 finds maxLevel 3, nulls 2 and 3, then replaces 1. On an empty map
        // maxLevel falls back to 1, so nothing is cleared.
        if (level < maxLevel) {
            levelKeySet.forEach {
                if (it > level) {
                    classifyTreeLevelMap[it] = null
                }
            }
        }
        classifyTreeLevelMap[level] = currentItem

        val currentClassifyTreeTitleList = arrayListOf<ProductClassTreeResp>()

        var classifyNameSelected = ""
        var classifyIdSelected = ""

        // For picks A (id 5) and B (id 9) this builds "A/B/" and "5,9,", and the trailing
        // separators are cut further down.
        classifyTreeLevelMap.values.forEach {
            if (it != null) {
                currentClassifyTreeTitleList.add(
                    it.copy(isSelectTitle = false)
                )
                classifyNameSelected += "${it.classifyName}/"
                classifyIdSelected += "${it.dataId},"
            }
        }

        // A node with children gets a new placeholder title for the next level. A leaf instead
        // marks its own title as selected.
        if (children.isNotEmpty()) {
            currentClassifyTreeTitleList.add(
                ProductClassTreeResp(
                    isSelectTitle = true,
                    classifyName = R.string.please_select.toStringRes()
                )
            )
        } else {
            // last() cannot fail here, because the current item was just stored as non-null. The
            // flag is set on the copy, not on the stored item.
            currentClassifyTreeTitleList.last().isSelectTitle = true
        }

        classifyTreeTitleAdapter.submitList(currentClassifyTreeTitleList)
        productClassifyTreeAdapter.submitList(children)

        //拿出选择的分类名称拼接id

        currentItem.apply {
            // Writes the path onto the picked item itself, so "A/B/" becomes "A/B" and "5,9,"
            // becomes "5,9".
            this.classifyNameSelected = classifyNameSelected.dropLast(1)
            this.classifyIdSelected = classifyIdSelected.dropLast(1)
        }

        //回传当前选择的分类返回
        requireParentFragment().setFragmentResult(
            CLASSIFY_DATA_KEY, bundleOf(
                CLASSIFY_DATA_KEY to currentItem.toJson()
            )
        )

        // A leaf ends the walk. The delay runs in lifecycleScope, so it is cancelled if the sheet
        // is destroyed first.
        if (children.isEmpty()) {
            lifecycleScope.launch {
                delay(500)
                dismiss()
            }
        }
    }

    /**
     * Only the grid changes; the level map and the breadcrumbs stay as they are, and a node with
     * null children changes nothing.
     */
    override fun onSelectClassifyTreeTitle(data: ProductClassTreeResp) {
        data.children?.let {
            productClassifyTreeAdapter.submitList(it)
        }
    }

}
