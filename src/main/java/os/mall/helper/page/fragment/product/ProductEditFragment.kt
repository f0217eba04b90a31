/*
 * Runs the product create and edit screen, switching on navArgs.productType between loading an
 * existing SPU and starting an empty form. The fragment holds three image lists (big, info and
 * thumbnail) plus delivery toggles, freight templates, unit, classify, categories and specs, and
 * keeps their values in ProductEditVm flows that requestApiObserve renders back into the views.
 * Bottom sheets and other screens send their picks back through the listener interfaces or
 * fragment results, and currentAdapterType records which image list a pick belongs to. On submit,
 * requestSubmit checks the form, fills editProductCreate (edit) or editProductCreateFast (new) and
 * starts the image upload. The imageRender collectors then write the uploaded resource ids into
 * both request objects and, once the head result succeeds, send the update or quick-add request.
 */
package os.mall.helper.page.fragment.product

import android.Manifest
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import os.basic.components.adapter.ProductCategoryListAdapter
import os.basic.components.adapter.ProductCategoryListEvent
import os.basic.components.adapter.ProductEditImageAdapter
import os.basic.components.adapter.ProductEditImageAdapter.AdapterType as ImageAdapterType
import os.basic.components.adapter.listener.ProductEditImageEvent
import os.basic.components.custom.CommonTipDialog
import os.basic.components.view.BaseFragment
import os.basic.model.errMsg
import os.basic.model.isSuccessResp
import os.basic.model.req.product.SpuCategoryResult
import os.basic.model.resp.product.ProductCategoryResp
import os.basic.model.resp.product.ProductClassTreeResp
import os.basic.model.resp.product.UnitTxtResp
import os.basic.model.resp.product.parseCategoryList
import os.basic.tools.bean.LocalImageSelect
import os.basic.tools.bean.LocalMediaData
import os.basic.tools.componentsext.fromJsonWithUri
import os.basic.tools.componentsext.hasPermission
import os.basic.tools.componentsext.requestCameraPermission
import os.basic.tools.componentsext.requestReadAlbum
import os.basic.tools.componentsext.requestReadAlbumPermissionList
import os.basic.tools.componentsext.safely
import os.basic.tools.componentsext.setInputTypeNumeric
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.toColorRes
import os.basic.tools.toJson
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.mall.helper.MainNavDirections
import os.mall.helper.R
import os.mall.helper.databinding.FragmentProductEditBinding
import os.mall.helper.page.dialog.sheet.FreightListSheet
import os.mall.helper.page.dialog.sheet.LocalImageSelectorEvent
import os.mall.helper.page.dialog.sheet.LocalMediaSelectSheet
import os.mall.helper.page.dialog.sheet.PictureSelectEvent
import os.mall.helper.page.dialog.sheet.PictureSelectSheet
import os.mall.helper.page.dialog.sheet.ProductClassifyTreeSheet
import os.mall.helper.page.dialog.sheet.ProductUnitSheet
import os.mall.helper.page.dialog.sheet.requestOriginalUrl
import os.mall.helper.page.fragment.camera.ImagePreviewSheet
import os.mall.helper.page.fragment.product.viewmodel.ProductEditVm

/**
 * The fragment passes itself as the listener to the image adapters, the picture and local media
 * sheets and the category adapter, so their callbacks arrive in the override methods below.
 */
class ProductEditFragment : BaseFragment<FragmentProductEditBinding, ProductEditVm>(R.layout.fragment_product_edit),
    ProductEditImageEvent, LocalImageSelectorEvent, PictureSelectEvent, ProductCategoryListEvent {
    companion object {
        const val EDIT_SUCCESS_KEY = "EDIT_SUCCESS_KEY"
        /**
         * Bundle key that onSaveInstanceState writes the scroll offset under and initView reads
         * back.
         */
        const val SCROLL_POSITION = "SCROLL_POSITION"
    }

    /**
     * productType decides nearly every branch here: which data is loaded, which fields are locked,
     * which checks run and which request object is filled. productId is only read in edit mode.
     */
    internal val navArgs by navArgs<ProductEditFragmentArgs>()

    /**
     * Only written in onSaveInstanceState; the restore reads the Bundle, not this field.
     */
    private var savedScrollPosition = 0

    /**
     * Its choice of source comes back through onPictureTypeSelect, which reads currentAdapterType
     * to find the target list.
     */
    private val pictureSelectSheet by lazy {
        PictureSelectSheet(this)
    }

    /**
     * Before it is shown, the classify tree is published as JSON under the PRODUCT_CLASSIFY_TREE
     * result key.
     */
    private val productClassifyTreeSheet by lazy {
        ProductClassifyTreeSheet()
    }

    /**
     * Holds the big images and, from the code here, at most 5 media items (see onPictureTypeSelect
     * and submitImageListForRv) before the add placeholder.
     */
    internal val productEditBigImageAdapter by lazy {
        ProductEditImageAdapter(this)
    }

    /**
     * Same adapter class as the big list; onFirstIn sets its type to INFO_IMAGE so callbacks can
     * tell the lists apart. It allows up to 20 media items.
     */
    internal val productEditInfoImageAdapter by lazy {
        ProductEditImageAdapter(this)
    }

    /**
     * Shows the picked category groups; a removal comes back through onCategoryRemove with the
     * group's index.
     */
    internal val productCategoryListAdapter by lazy {
        ProductCategoryListAdapter(this)
    }

    /**
     * Holds a single thumbnail; submitImageListForRv replaces its whole list and adds no
     * placeholder.
     */
    internal val productEditThumbnailImageAdapter by lazy {
        ProductEditImageAdapter(this)
    }

    /**
     * Picks made in this sheet come back through onImageSelectList; onPictureTypeSelect sets its
     * maximum before showing it.
     */
    internal val localMediaSelectSheet by lazy {
        LocalMediaSelectSheet(this)
    }

    private val productUnitSheet by lazy {
        ProductUnitSheet()
    }

    /**
     * Express and region use separate instances, so each keeps its own sheet type and freight list
     * between openings.
     */
    private val expressFreightListSheet by lazy {
        FreightListSheet()
    }

    private val regionFreightListSheet by lazy {
        FreightListSheet()
    }

    /**
     * Set by onAddImage and read by onPictureTypeSelect and submitImageListForRv, so images chosen
     * in any picker land in the list whose add button was tapped. It starts as BIG_IMAGE.
     */
    private var currentAdapterType: ImageAdapterType? = ImageAdapterType.BIG_IMAGE

    // The last item is the "add image" placeholder and can neither be dragged nor be a drop target
    private val bigImageTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // makeFlag with no directions gives 0, so ItemTouchHelper never starts a drag on the
            // placeholder.
            if ((viewHolder.absoluteAdapterPosition) == productEditBigImageAdapter.itemCount - 1) {
                return makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, 0)
            }
            // The lists are horizontal, so dragging runs toward start or end; swipe directions are
            // 0, so onSwiped is never reached.
            return makeMovementFlags(ItemTouchHelper.START or ItemTouchHelper.END, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            if (target.absoluteAdapterPosition == productEditBigImageAdapter.currentList.size - 1) {
                return false
            }
            // Filtering out the placeholder keeps adapter positions aligned, because it is the
            // last item. Example: [A, B, C, +] dragged from 0 to 2 gives removeAt(0) = A, leaving
            // [B, C], then add(2, A) gives [B, C, A], and [B, C, A, +] is submitted.
            val curList = productEditBigImageAdapter.currentList.filterIsInstance<LocalMediaData>()
                .toMutableList()
            val fromPosition = viewHolder.absoluteAdapterPosition
            val toPosition = target.absoluteAdapterPosition
            curList.add(toPosition, curList.removeAt(fromPosition).copy())
            productEditBigImageAdapter.submitList(curList + listOf(LocalImageSelect()))
            // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking the
            // drag from the new position.
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

    })

    /**
     * Same drag rules as the big image helper, applied to the info image list and its own
     * placeholder.
     */
    private val infoImageTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            if ((viewHolder.absoluteAdapterPosition) == productEditInfoImageAdapter.itemCount - 1) {
                return makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, 0)
            }
            return makeMovementFlags(ItemTouchHelper.START or ItemTouchHelper.END, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            if (target.absoluteAdapterPosition == productEditInfoImageAdapter.currentList.size - 1) {
                return false
            }
            // Same rebuild as in the big list: reorder the media items only, then append a fresh
            // placeholder.
            val curList = productEditInfoImageAdapter.currentList.filterIsInstance<LocalMediaData>()
                .toMutableList()
            val fromPosition = viewHolder.absoluteAdapterPosition
            val toPosition = target.absoluteAdapterPosition
            curList.add(toPosition, curList.removeAt(fromPosition).copy())
            productEditInfoImageAdapter.submitList(curList + listOf(LocalImageSelect()))
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

    })

    override val viewBinding: FragmentProductEditBinding by viewBinding(CreateMethod.BIND)

    /**
     * Scoped to this fragment, so the form state lives as long as this destination does.
     */
    override val viewModel: ProductEditVm by viewModels()

    /**
     * The view model learns the mode before anything is requested, and each adapter gets its type
     * before any list is submitted. Edit mode loads only the SPU detail, which sharedFlowObserve
     * turns into the form. New mode loads the unit, freight and classify options and seeds each
     * image list with just the placeholder, meaning zero images.
     */
    override fun onFirstIn() {
        viewModel.requestDeliverySupport()
        viewModel.productType.value = navArgs.productType
        productEditBigImageAdapter.setImageAdapterType(ImageAdapterType.BIG_IMAGE)
        productEditInfoImageAdapter.setImageAdapterType(ImageAdapterType.INFO_IMAGE)
        productEditThumbnailImageAdapter.setImageAdapterType(ImageAdapterType.THUMBNAIL_IMAGE)
        if (navArgs.productType == EditType.EDIT_PRODUCT) {
            viewModel.requestProductSpuDetail(navArgs.productId)
        } else {
            viewModel.requestProductUnit()
            viewModel.requestExpressList()
            viewModel.requestRegionList()
            viewModel.requestProductClassTree()
            productEditBigImageAdapter.submitList(listOf(LocalImageSelect()))
            productEditInfoImageAdapter.submitList(listOf(LocalImageSelect()))
            productEditThumbnailImageAdapter.submitList(listOf(LocalImageSelect()))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Any exception while reading the binding is printed and nothing is stored, so initView
        // later finds no offset and leaves the scroll at the top.
        try {
            savedScrollPosition = viewBinding.scrollView.scrollY
            outState.putInt(SCROLL_POSITION, savedScrollPosition)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        viewBinding.leftTitle.text = if (navArgs.productType == EditType.EDIT_PRODUCT) {
            R.string.product_edit.toStringRes()
        } else {
            R.string.product_create.toStringRes()
        }
        // An offset of 0 means there is nothing to restore. post delays scrollTo until the content
        // has been laid out, so the offset can be reached.
        savedInstanceState?.let {
            val scrollY = it.getInt(SCROLL_POSITION, 0)
            if (scrollY != 0) {
                viewBinding.scrollView.post {
                    viewBinding.scrollView.scrollTo(0, scrollY)
                }
            }
        }
        // No helper is attached to the thumbnail list, so it cannot be reordered.
        bigImageTouchHelper.attachToRecyclerView(viewBinding.bigImgRv)
        infoImageTouchHelper.attachToRecyclerView(viewBinding.infoImgRv)
        localMediaSelectSheet.setSelectedType(2)
        viewBinding.bigImgRv.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = productEditBigImageAdapter
        }
        viewBinding.infoImgRv.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = productEditInfoImageAdapter
        }
        viewBinding.thumbnailImgRv.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = productEditThumbnailImageAdapter
        }
        viewBinding.productCategoryRv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = productCategoryListAdapter
            // Without an animator, appending a category and jumping to it with scrollToPosition
            // shows no item animation.
            itemAnimator = null
        }
        viewBinding.backBtn.setOnClickListener {
            findNavController().navigateUp()
        }
        viewBinding.expressSelect.setOnClickListener {
            // The new flag is the inverse of the button's current selected state. The view itself
            // is not toggled here: the deliveryTypeSupport collector writes isSelected back once
            // the view model emits.
            val result = viewModel.deliveryTypeSupport.value.copy(isExpressSupport = !it.isSelected)
            if (it.isSelected) {
                viewModel.requestExpressList()
            }
            viewModel.emitDataToDeliveryTypeSupport(result)
        }
        viewBinding.regionSelect.setOnClickListener {
            val result = viewModel.deliveryTypeSupport.value.copy(isRegionSupport = !it.isSelected)
            if (it.isSelected) {
                viewModel.requestRegionList()
            }
            viewModel.emitDataToDeliveryTypeSupport(result)
        }
        viewBinding.pickUpSelect.setOnClickListener {
            // Pickup has no freight template list, so its toggle only flips the flag.
            val result = viewModel.deliveryTypeSupport.value.copy(isPickupSupport = !it.isSelected)
            viewModel.emitDataToDeliveryTypeSupport(result)
        }
        // The counter shows the current length against 45, e.g. 12 typed characters read "12/45";
        // the subtitle counter below works the same way against 60.
        viewBinding.productTitleEt.addTextChangedListener(
            afterTextChanged = {
                val inputLength = it.toString()
                viewBinding.productTitleNumTv.text = "${inputLength.length.toString()}/45"
            })
        viewBinding.productSubtitleEt.addTextChangedListener(
            afterTextChanged = {
                val inputLength = it.toString()
                viewBinding.productSubtitleTv.text = "${inputLength.length.toString()}/60"
            })
        viewBinding.productPriceEt.setInputTypeNumeric()
        // Unit and classify can only be picked for a new product; in edit mode the taps do nothing
        // and the texts are grayed out further down.
        viewBinding.productUnitLayout.setOnClickListener {
            if (navArgs.productType == EditType.NEW_PRODUCT) {
                productUnitSheet.show(childFragmentManager, "PRODUCT_UNIT_SHEET")
            }
        }
        viewBinding.expressFreightListLayout.setOnClickListener {
            // The sheet is given the latest template list when opened, in addition to the updates
            // pushed by the expressFreight collector.
            expressFreightListSheet.setCurrentSheetType(0)
            expressFreightListSheet.setCurrentFreightList(viewModel.expressFreight.value)
            expressFreightListSheet.show(childFragmentManager, "EXPRESS_FREIGHT_LIST_SHEET")
        }
        viewBinding.regionFreightListLayout.setOnClickListener {
            regionFreightListSheet.setCurrentSheetType(1)
            regionFreightListSheet.setCurrentFreightList(viewModel.regionFreight.value)
            regionFreightListSheet.show(childFragmentManager, "REGION_FREIGHT_LIST_SHEET")
        }
        viewBinding.classifyLayout.setOnClickListener {
            if (navArgs.productType == EditType.NEW_PRODUCT) {
                // The tree is published as a fragment result before the sheet is shown, so a
                // listener for that key can read it once it is registered.
                setFragmentResult(
                    "PRODUCT_CLASSIFY_TREE",
                    bundleOf(
                        "PRODUCT_CLASSIFY_TREE" to viewModel.productClassifyTree.value.toJson()
                    )
                )
                productClassifyTreeSheet.show(childFragmentManager, "PRODUCT_CLASSIFY_TREE_SHEET")
            }
        }
        viewBinding.dropLayout.setOnClickListener {
            // Flips the stored drop state; observeDrop, launched in requestApiObserve, reacts to
            // the change.
            viewModel.emitDataToIsDrop(!viewModel.isDrop.value)
        }
        viewBinding.viewSpecsInfoLayout.setOnClickListener {
            // The current specs are passed as a navigation argument; a specs string returned under
            // PRODUCT_SPECS_KEY is stored by the listener in requestApiObserve.
            val action = MainNavDirections.actionGlobalProductSpecsFragment(viewModel.productSpecs.value)
            findNavController().navigate(action)
        }
        viewBinding.productCategoryLayout.setOnClickListener {
            // A category returned under PRODUCT_CATEGORY_RESULT is added as a new group by the
            // listener in requestApiObserve.
            val action = MainNavDirections.actionGlobalProductCategoryFragment()
            findNavController().navigate(action)
        }
        viewBinding.submitBtn.setOnClickListener {
            requestSubmit()
        }
        viewBinding.cancelBtn.setOnClickListener {
            findNavController().navigateUp()
        }
        // These two images are shown only in new mode, the same condition that enables the unit
        // and classify taps.
        viewBinding.shapeableImageView8.isVisible = navArgs.productType == EditType.NEW_PRODUCT
        viewBinding.shapeableImageView9.isVisible = navArgs.productType == EditType.NEW_PRODUCT
        // Gray marks unit and classify as read-only in edit mode; the classify collector reapplies
        // it whenever the name changes.
        val textColor = if (navArgs.productType == EditType.EDIT_PRODUCT) {
            R.color.gray99.toColorRes()
        } else {
            R.color.base_text_black.toColorRes()
        }
        viewBinding.productUnitTv.setTextColor(textColor)
        viewBinding.productClassifyNameTxt.setTextColor(textColor)
    }

    override fun requestApiObserve() {
        // Each collector runs in its own launch, because collectLatest suspends for as long as its
        // flow is active and would otherwise block every collector after it.
        registerFlow {
            launch {
                // The three delivery toggles take their selected state only from this flow, which
                // is why the click handlers above emit instead of setting isSelected.
                viewModel.deliveryTypeSupport.collectLatest {
                    viewBinding.expressSelect.isSelected = it.isExpressSupport
                    viewBinding.regionSelect.isSelected = it.isRegionSupport
                    viewBinding.pickUpSelect.isSelected = it.isPickupSupport
                }
            }
            launch {
                // Keeps the unit sheet's list current so it is ready whenever the sheet is opened.
                viewModel.productUnitList.collectLatest {
                    productUnitSheet.setCurrentProductUnitList(it)
                }
            }
            launch {
                viewModel.currentSelectUnit.collectLatest {
                    viewBinding.productUnitTv.text = it?.unit
                }
            }
            launch {
                viewModel.expressFreight.collectLatest { expressFreight ->
                    viewBinding.expressFreightListLayout.isVisible = expressFreight.isNotEmpty()
                    expressFreightListSheet.setCurrentFreightList(expressFreight)
                }
            }
            launch {
                viewModel.currentSelectExpressFreight.collectLatest {
                    viewBinding.expressFreightTxt.text = it?.freightName
                }
            }
            launch {
                viewModel.regionFreight.collectLatest { regionFreight ->
                    viewBinding.regionFreightListLayout.isVisible = regionFreight.isNotEmpty()
                    regionFreightListSheet.setCurrentFreightList(regionFreight)
                }
            }
            launch {
                viewModel.currentSelectRegionFreight.collectLatest {
                    viewBinding.regionFreightTxt.text = it?.freightName
                }
            }
            launch {
                viewModel.classifyName.collectLatest {
                    viewBinding.productClassifyNameTxt.apply {
                        // A null name shows the empty-classify placeholder text.
                        text = it ?: R.string.product_classify_empty.toStringRes()
                        if (navArgs.productType == EditType.EDIT_PRODUCT) {
                            setTextColor(R.color.gray99.toColorRes())
                        }
                    }
                }
            }
            launch {
                viewModel.categoryList.collectLatest {
                    // The scroll runs in the commit callback, after the new list has been applied,
                    // so lastIndex points at the newest group. An empty list returns early because
                    // its lastIndex is -1.
                    productCategoryListAdapter.submitList(it) {
                        if (it.isEmpty()) {
                            return@submitList
                        }
                        viewBinding.productCategoryRv.scrollToPosition(it.lastIndex)
                    }
                }
            }
            launch {
                // observeDrop suspends while it collects, so it needs its own coroutine.
                observeDrop()
            }
            launch {
                viewModel.specsTypeName.collectLatest {
                    viewBinding.productSpecsTypeTxt.text = it
                }
            }
            launch {
                // Each new specs list cancels the inner collector and restarts it. The subtitle is
                // the attrs joined by spaces, e.g. ["Red", "XL"] gives "Red XL". With no attrs it
                // falls back to the selected classify's specsNameSelected. Null classifies are
                // filtered out, so nothing is written until a classify is selected.
                viewModel.specsContent.collectLatest { specsContent ->
                    viewModel.currentSelectClassify.mapNotNull { it?.specsNameSelected }.collectLatest { specsName ->
                        viewBinding.viewSpecsInfoSubTxt.text = if (specsContent.isEmpty()) {
                            specsName ?: R.string.product_specs_empty.toStringRes()
                        } else {
                            specsContent.joinToString(separator = " ")
                        }
                    }
                }
            }
            launch {
                // messageHead carries the outcome of the image upload that requestSubmit starts.
                // On success the product request that matches the mode is sent; on failure a
                // dialog titled for edit or create shows the server's error message.
                viewModel.imageRender.mapNotNull { it?.messageHead }.collectLatest { result ->
                    val editResult = if (navArgs.productType == EditType.EDIT_PRODUCT) {
                        R.string.edit_spu_api_result
                    } else {
                        R.string.create_spu_api_result
                    }
                    if (result.isSuccessResp()) {
                        when (navArgs.productType) {
                            EditType.EDIT_PRODUCT -> {
                                viewModel.requestUpdateProduct()
                            }
                            EditType.NEW_PRODUCT -> {
                                viewModel.requestQuickAddProduct()
                            }
                        }
                    } else {
                        CommonTipDialog(requireContext()).apply {
                            setTitle(editResult.toStringRes())
                            setContentText(result.errMsg.safely())
                            setSingleBtn(R.string.i_know_dialog.toStringRes())
                        }.show()
                    }
                }
            }
            launch {
                // Body, foot and bookend carry the uploaded ids for detail, master and reduce
                // images. Each is written into both request objects so whichever one is sent has
                // them.
                viewModel.imageRender.mapNotNull { it?.messageBody }.collectLatest {
                    if (it.isSuccessResp()) {
                        viewModel.editProductCreate.resourceDetail = it.data.safely()
                        viewModel.editProductCreateFast.resourceDetail = it.data.safely()
                    }
                }
            }
            launch {
                viewModel.imageRender.mapNotNull { it?.messageFoot }.collectLatest {
                    if (it.isSuccessResp()) {
                        viewModel.editProductCreate.resourceMaster = it.data.safely()
                        viewModel.editProductCreateFast.resourceMaster = it.data.safely()
                    }
                }
            }
            launch {
                viewModel.imageRender.mapNotNull { it?.messageBookend }.collectLatest {
                    if (it.isSuccessResp()) {
                        viewModel.editProductCreate.resourceReduce = it.data.safely()
                        viewModel.editProductCreateFast.resourceReduce = it.data.safely()
                    }
                }
            }
            launch { observeProductType() }
            launch { observeUpdateProductSuccess() }
            launch { observeFastAddProductSuccess() }
        }
        // Both result keys carry a JSON list of LocalMediaData and are added to the list that
        // currentAdapterType names, just like picks from the local sheet.
        setFragmentResultListener("SELECTED_LIST_FRG_KEY") { _, bundle ->
            val json = bundle.getString("SELECTED_LIST_FRG_KEY").safely()
            val selectList = json.fromJsonWithUri<List<LocalMediaData>>()
            submitImageListForRv(selectList)
        }
        setFragmentResultListener("SELECT_IMAGE_KEY") { _, bundle ->
            val json = bundle.getString("SELECT_IMAGE_KEY").safely()
            val selectList = json.fromJsonWithUri<List<LocalMediaData>>()
            submitImageListForRv(selectList)
        }
        // Malformed JSON is printed and ignored, so a bad result adds nothing.
        setFragmentResultListener("PRODUCT_CATEGORY_RESULT") { _, bundle ->
            bundle.getString("PRODUCT_CATEGORY_RESULT").safely().let { it ->
                val result = try {
                    Gson().fromJson(it, ProductCategoryResp::class.java)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    null
                }
                result?.let { data ->
                    val concatData = mutableListOf<SpuCategoryResult>().apply {
                        add(SpuCategoryResult(data.dataId, data.categoryName))
                        data.children?.parseCategoryList()?.filter { it.isSelect }?.forEach {
                            add(SpuCategoryResult(it.dataId, it.categoryName))
                        }
                    }
                    viewModel.emitDataToCategoryList(viewModel.categoryList.value + listOf(concatData))
                }
            }
        }
        setFragmentResultListener("PRODUCT_SPECS_KEY") { _, bundle ->
            bundle.getString("PRODUCT_SPECS_KEY").safely().let {
                // The specs string is stored as-is and only on the edit request object.
                viewModel.editProductCreate.specsPrice = it
            }
        }
        setFragmentResultListener("CLASSIFY_DATA_KEY") { _, bundle ->
            bundle.getString("CLASSIFY_DATA_KEY").safely().let {
                // currentSelectClassify feeds the specs subtitle collector and, in requestSubmit,
                // the spuClassify ids of a new product.
                val result = Gson().fromJson(it, ProductClassTreeResp::class.java)
                viewModel.emitDataToClassifyName(result.classifyNameSelected)
                viewModel.emitDataToCurrentSelectClassify(result)
            }
        }
    }

    override fun sharedFlowObserve() {
        registerSharedFlow {
            viewModel.productSpuDetail.collectLatest {
                // The view model emits the detail of a successful request only (asNetworkRes ends
                // the failures), so a null detail leaves the form unchanged.
                it?.let { spu ->
                    val sku = spu.requestProductSpecs().firstOrNull()
                    viewBinding.productTitleEt.setText(spu.spuTitle)
                    viewBinding.productSubtitleEt.setText(spu.spuSubtitle)
                    // Barcode, volume and weight are shown but locked in edit mode, with a
                    // disabled background.
                    viewBinding.productCodeEt.apply {
                        setText(sku?.skuBarcode)
                        isEnabled = false
                        setBackgroundResource(R.drawable.shape_edit_ins_disable)
                    }
                    viewBinding.productVolumeEt.apply {
                        setText(sku?.skuVolume)
                        isEnabled = false
                        setBackgroundResource(R.drawable.shape_edit_ins_disable)
                    }
                    viewBinding.productWeightEt.apply {
                        setText(sku?.skuWeight)
                        isEnabled = false
                        setBackgroundResource(R.drawable.shape_edit_ins_disable)
                    }
                    // The toggles and the template rows are set straight from the stored freight
                    // flags.
                    viewBinding.expressSelect.isSelected = spu.freightExpress
                    viewBinding.regionSelect.isSelected = spu.freightRegion
                    viewBinding.expressFreightListLayout.isVisible = spu.freightExpress
                    viewBinding.regionFreightListLayout.isVisible = spu.freightRegion
                    // Both lists are requested, marking the templates stored on the product (the
                    // view model took them from the detail).
                    viewModel.requestExpressList()
                    viewModel.requestRegionList()
                    // The categories stored on the product replace the current group list.
                    viewModel.emitDataToCategoryList(spu.requestSpuCategoryList())
                    // The pictures (the product's resource ids) fill the image lists.
                    ProductEditSpuDetailHandler(this@ProductEditFragment)(spu)
                    // Only the unit text is known from the SKU.
                    viewModel.emitDataToCurrentSelectUnit(UnitTxtResp(unit = sku?.skuUnit.safely()))
                }
            }
        }
    }

    /** The preview address of an uploaded resource id, the inverse of requestOriginalUrl. */
    internal fun requestImage(id: String) =
        "https://sdk.shop-service.example/archive-server/resource/document/preview/$id"

    /**
     * Only remembers the target list and opens the source picker; the rest happens in
     * onPictureTypeSelect.
     */
    override fun onAddImage(adapterType: ImageAdapterType?) {
        currentAdapterType = adapterType
        pictureSelectSheet.show(
            childFragmentManager,
            "PICTURE_SELECT_SHEET"
        )
    }

    /**
     * For the big and info lists, the resource string is rebuilt from the image URLs still in the
     * adapter, each mapped back to an id with requestOriginalUrl. joinToString uses ", " by
     * default, so ids a and b give "a, b". Only editProductCreate is updated here.
     */
    override fun onDeleteImage(adapterType: ImageAdapterType?) {
        when (adapterType) {
            ImageAdapterType.BIG_IMAGE -> {
                val result = productEditBigImageAdapter.requestUrlImageList().map { it.url.requestOriginalUrl() }.joinToString()
                viewModel.editProductCreate.resourceMaster = result
            }
            ImageAdapterType.INFO_IMAGE -> {
                val result = productEditInfoImageAdapter.requestUrlImageList().map { it.url.requestOriginalUrl() }.joinToString()
                viewModel.editProductCreate.resourceDetail = result
            }
            ImageAdapterType.THUMBNAIL_IMAGE -> {
                viewModel.editProductCreate.resourceReduce = ""
            }
            else -> {

            }
        }
    }

    /**
     * The preview gets the media items of the tapped list, without the placeholder, plus the
     * tapped index. The else branch covers the thumbnail list and a null type.
     */
    override fun onImageClick(data: LocalMediaData?, index: Int, adapterType: ImageAdapterType?) {
        val curImageClickList = when (adapterType) {
            ImageAdapterType.BIG_IMAGE -> {
                productEditBigImageAdapter.currentList.filterIsInstance<LocalMediaData>()
            }
            ImageAdapterType.INFO_IMAGE -> {
                productEditInfoImageAdapter.currentList.filterIsInstance<LocalMediaData>()
            }
            else -> {
                productEditThumbnailImageAdapter.currentList.filterIsInstance<LocalMediaData>()
            }
        }
        val imagePreviewSheet = ImagePreviewSheet().apply {
            setLocalMediaData(curImageClickList, index)
        }
        imagePreviewSheet.show(childFragmentManager, "IMAGE_PREVIEW_SHEET")
    }

    /**
     * Picks from the local media sheet follow the same path as the image fragment results.
     */
    override fun onImageSelectList(imageDataList: List<LocalMediaData>) {
        submitImageListForRv(imageDataList)
    }

    override fun onPictureTypeSelect(type: Int) {
        // Free slots left in the target list, e.g. 3 big images give 5 - 3 = 2 and 15 info images
        // give 20 - 15 = 5.
        val imageMax = when (currentAdapterType) {
            ImageAdapterType.BIG_IMAGE -> {
                5 - productEditBigImageAdapter.currentList.filterIsInstance<LocalMediaData>().size
            }
            ImageAdapterType.INFO_IMAGE -> {
                20 - productEditInfoImageAdapter.currentList.filterIsInstance<LocalMediaData>().size
            }
            else -> {
                productEditThumbnailImageAdapter.currentList.filterIsInstance<LocalMediaData>().size
            }
        }
        // The code sends type 1 to the camera, type 2 to the material library and type 3 to the
        // local album sheet; any other value does nothing.
        when (type) {
            1 -> {
                val action = MainNavDirections.actionGlobalCameraFragment(true)
                // A stored flag records whether the camera explanation has already been confirmed
                // once. The first time, the dialog comes before the system request, and navigation
                // happens only in the grant callback. Once the flag is set but the permission is
                // missing, a dialog explains that it was refused.
                val isPermissionOperate = DataStoreInstance.readBooleanData("IS_OPERATE_CAMERA_PERMISSION")
                val isPermission = hasPermission(Manifest.permission.CAMERA)
                if (!isPermissionOperate) {
                    CommonTipDialog(requireContext()).apply {
                        setTitle(R.string.request_camera_title.toStringRes())
                        setContentText(content = R.string.request_camera_content.toStringRes())
                        setConfirmBtn(R.string.open_album_confirm.toStringRes()) {
                            DataStoreInstance.saveSyncBooleanData("IS_OPERATE_CAMERA_PERMISSION", true)
                            requestCameraPermission {
                                findNavController().navigate(action)
                            }
                        }
                        setCancelBtn(R.string.open_album_cancel.toStringRes()) {}
                    }.show()
                } else if (!isPermission) {
                    CommonTipDialog(requireContext()).apply {
                        setTitle(R.string.token_empty_tip.toStringRes())
                        setContentText(content = R.string.reject_camera_dialog_tip.toStringRes())
                        setSingleBtn(R.string.i_know_dialog.toStringRes())
                    }.show()
                } else {
                    findNavController().navigate(action)
                }
            }
            2 -> {
                // The material library receives the free slot count so it can limit the selection.
                val action = MainNavDirections.actionGlobalMaterialLibFragment(imageMax)
                findNavController().navigate(action)
            }
            3 -> {
                // Same two-step flow as the camera, using the album flag and the album permission
                // list; after a grant, the local sheet opens with the free slot count.
                val isPermissionOperate = DataStoreInstance.readBooleanData("IS_OPERATE_ALBUM_PERMISSION")
                val isPermission = hasPermission(requestReadAlbumPermissionList())
                if (!isPermissionOperate) {
                    CommonTipDialog(requireContext()).apply {
                        setTitle(R.string.request_album_title.toStringRes())
                        setContentText(content = R.string.request_album_content.toStringRes())
                        setConfirmBtn(R.string.open_album_confirm.toStringRes()) {
                            DataStoreInstance.saveSyncBooleanData("IS_OPERATE_ALBUM_PERMISSION", true)
                            requestReadAlbum({}, {
                                localMediaSelectSheet.setSelectedMax(imageMax)
                                localMediaSelectSheet.show(childFragmentManager, "LOCAL_SELECT_IMAGE_SHEET")
                            })
                        }
                        setCancelBtn(R.string.open_album_cancel.toStringRes()) {}
                    }.show()
                } else if (!isPermission) {
                    CommonTipDialog(requireContext()).apply {
                        setTitle(R.string.token_empty_tip.toStringRes())
                        setContentText(content = R.string.reject_album_dialog_tip.toStringRes())
                        setSingleBtn(R.string.i_know_dialog.toStringRes())
                    }.show()
                } else {
                    // When the big or info list is already full, only a toast is shown. The
                    // thumbnail list is exempt and always opens the sheet.
                    if (imageMax <= 0 && currentAdapterType != ImageAdapterType.THUMBNAIL_IMAGE) {
                        showGeneral(R.string.image_over_tip.toStringRes())
                    } else {
                        localMediaSelectSheet.setSelectedMax(imageMax)
                        localMediaSelectSheet.show(childFragmentManager, "LOCAL_SELECT_IMAGE_SHEET")
                    }
                }
            }
        }
    }

    /**
     * Reads the form, runs the checks in order and returns at the first failure after a toast, so
     * nothing is sent. It then fills the request object for the mode and starts the upload.
     */
    private fun requestSubmit() {
        val title = viewBinding.productTitleEt.text.toString()
        val subTitle = viewBinding.productSubtitleEt.text.toString()
        val skuBarCode = viewBinding.productCodeEt.text.toString()
        val skuPrice = viewBinding.productPriceEt.text.toString()
        val skuVolume = viewBinding.productVolumeEt.text.toString()
        val skuWeight = viewBinding.productWeightEt.text.toString()
        // The imageType tags 1 for big and 2 for info are written onto the adapter's own items,
        // and the big images come before the info images in the upload list.
        val bigImageData = productEditBigImageAdapter.currentList.filterIsInstance<LocalMediaData>().apply {
            forEach {
                it.imageType = 1
            }
        }
        val infoImageData = productEditInfoImageAdapter.currentList.filterIsInstance<LocalMediaData>().apply {
            forEach {
                it.imageType = 2
            }
        }
        val thumbnailData = productEditThumbnailImageAdapter.currentList.filterIsInstance<LocalMediaData>()
        val allImageList = mutableListOf<LocalMediaData>().also {
            it.addAll(bigImageData)
            it.addAll(infoImageData)
        }

        // Both image lists need at least one media item in either mode; the placeholder does not
        // count.
        if (bigImageData.isEmpty()) {
            showGeneral(R.string.big_img_tip.toStringRes())
            return
        }
        if (infoImageData.isEmpty()) {
            showGeneral(R.string.info_img_tip.toStringRes())
            return
        }
        if (title.isBlank()) {
            showGeneral(R.string.spu_title_empty_tip.toStringRes())
            // The form scrolls back to the title row so the empty field is in view.
            viewBinding.scrollView.scrollTo(0, viewBinding.productTitleLayout.top)
            return
        }
        // At least one delivery type must be on.
        if (!viewModel.deliveryTypeSupport.value.isRegionSupport &&
            !viewModel.deliveryTypeSupport.value.isExpressSupport &&
            !viewModel.deliveryTypeSupport.value.isPickupSupport
        ) {
            showGeneral(R.string.delivery_type_empty_tip.toStringRes())
            return
        }
        // An active delivery type needs a template, detected here by the shown template name being
        // non-blank.
        if (viewModel.deliveryTypeSupport.value.isExpressSupport && viewBinding.expressFreightTxt.text.toString().isBlank()) {
            showGeneral(R.string.select_express_delivery_tip.toStringRes())
            return
        }
        if (viewModel.deliveryTypeSupport.value.isRegionSupport && viewBinding.regionFreightTxt.text.toString().isBlank()) {
            showGeneral(R.string.select_intra_city_service_tip.toStringRes())
            return
        }
        if (thumbnailData.isNotEmpty() && thumbnailData[0].contentUri != Uri.EMPTY) {
            thumbnailData[0].imageType = 3
            allImageList.addAll(thumbnailData)
        }
        if (thumbnailData.isNotEmpty() && thumbnailData[0].isMaterialLib) {
            thumbnailData[0].imageType = 3
            allImageList.addAll(thumbnailData)
        }
        // With no thumbnail, the reduce resource is cleared in both request objects so no earlier
        // id is sent.
        if (thumbnailData.isEmpty()) {
            viewModel.editProductCreate.resourceReduce = ""
            viewModel.editProductCreateFast.resourceReduce = ""
        }

        when (navArgs.productType) {
            EditType.EDIT_PRODUCT -> {
                if (bigImageData.isEmpty()) {
                    viewModel.editProductCreate.resourceMaster =
                        productEditBigImageAdapter.requestUrlImageList().joinToString { it.url.requestOriginalUrl() }
                }
                if (infoImageData.isEmpty()) {
                    viewModel.editProductCreate.resourceDetail =
                        productEditInfoImageAdapter.requestUrlImageList().joinToString { it.url.requestOriginalUrl() }
                }
            }
            // Only new products check price, unit and classify, the fields that are editable only
            // in that mode.
            EditType.NEW_PRODUCT -> {
                if (skuPrice.isBlank()) {
                    showGeneral(R.string.sku_price_empty_tip.toStringRes())
                    return
                }
                if (viewModel.currentSelectUnit.value?.unit.safely().isBlank()) {
                    showGeneral(R.string.sku_unit_empty_tip.toStringRes())
                    return
                }
                if (viewBinding.productClassifyNameTxt.text.isBlank()) {
                    showGeneral(R.string.sku_classify_empty_tip.toStringRes())
                    return
                }
            }
        }

        when (navArgs.productType) {
            EditType.EDIT_PRODUCT -> {
                viewModel.editProductCreate.spuTitle = title
                viewModel.editProductCreate.spuSubtitle = subTitle
                viewModel.editProductCreate.freightExpress = viewBinding.expressSelect.isSelected
                viewModel.editProductCreate.freightRegion = viewBinding.regionSelect.isSelected
                viewModel.editProductCreate.freightPickup = viewBinding.pickUpSelect.isSelected
                viewModel.editProductCreate.freightExpressTemplate =
                    viewModel.currentSelectExpressFreight.value?.dataId.toString()
                viewModel.editProductCreate.freightRegionTemplate =
                    viewModel.currentSelectRegionFreight.value?.dataId.toString()
                viewModel.editProductCreate.spuCategory = viewModel.categoryList.value.toJson()
                viewModel.editProductCreate.freightExpressTemplate = viewModel.freightExpressTemplate
                viewModel.editProductCreate.freightRegionTemplate = viewModel.freightRegionTemplate
            }
            EditType.NEW_PRODUCT -> {
                // Everything the quick-add request needs comes from this screen, including the SKU
                // fields that are locked in edit mode.
                viewModel.editProductCreateFast.spuTitle = title
                viewModel.editProductCreateFast.spuSubtitle = subTitle
                viewModel.editProductCreateFast.skuBarcode = skuBarCode
                viewModel.editProductCreateFast.skuPrice = skuPrice
                viewModel.editProductCreateFast.skuVolume = skuVolume
                viewModel.editProductCreateFast.skuWeight = skuWeight
                viewModel.editProductCreateFast.freightExpress = viewBinding.expressSelect.isSelected
                viewModel.editProductCreateFast.freightRegion = viewBinding.regionSelect.isSelected
                viewModel.editProductCreateFast.freightPickup = viewBinding.pickUpSelect.isSelected
                viewModel.editProductCreateFast.freightExpressTemplate =
                    viewModel.currentSelectExpressFreight.value?.dataId.toString()
                viewModel.editProductCreateFast.freightRegionTemplate =
                    viewModel.currentSelectRegionFreight.value?.dataId.toString()
                viewModel.editProductCreateFast.spuCategory = viewModel.categoryList.value.toJson()
                viewModel.editProductCreateFast.skuUnit = viewModel.currentSelectUnit.value?.unit.safely()
                // The classify ids are a comma-separated string split into a list before toJson,
                // e.g. "3,7" becomes ["3", "7"]. A null classify leaves spuClassify null.
                viewModel.editProductCreateFast.spuClassify =
                    viewModel.currentSelectClassify.value?.classifyIdSelected?.split(",")?.toJson()
            }
        }
        // The upload results come back through the imageRender collectors in requestApiObserve,
        // which fill the resource ids and then send the product request.
        viewModel.requestImageUploadAsync(allImageList, navArgs.productType)
    }

    /**
     * An empty list changes nothing.
     */
    private fun submitImageListForRv(list: List<LocalMediaData>) {
        if (list.isNotEmpty()) {
            when (currentAdapterType) {
                ImageAdapterType.BIG_IMAGE -> {
                    val similarList = productEditBigImageAdapter.currentList.toMutableList()
                    // Drops the trailing placeholder so the new images go before it.
                    similarList.removeLast()
                    // The current list still holds the "add image" placeholder, hence the extra one in subList
                    val imageMax = 5 - productEditBigImageAdapter.currentList.size
                    // Example: 3 images plus the placeholder give size 4 and imageMax 1. Picking 4
                    // takes subList(0, 2), fills all 5 slots without a placeholder and shows the
                    // limit toast because 4 > 2. Picking 1 appends it and keeps the placeholder.
                    if (list.size > imageMax) {
                        val sizeAble = list.subList(0, imageMax + 1)
                        // With the list full, no placeholder is appended, so no add item is shown.
                        productEditBigImageAdapter.submitList(similarList + sizeAble) {
                            viewBinding.bigImgRv.scrollToPosition(productEditBigImageAdapter.currentList.lastIndex)
                        }
                        if (list.size > imageMax + 1) showGeneral(R.string.big_img_upload_tip.toStringRes())
                        return
                    } else {
                        productEditBigImageAdapter.submitList(similarList + list + listOf(LocalImageSelect())) {
                            viewBinding.bigImgRv.scrollToPosition(productEditBigImageAdapter.currentList.lastIndex)
                        }
                    }
                }
                ImageAdapterType.INFO_IMAGE -> {
                    val similarList = productEditInfoImageAdapter.currentList.toMutableList()
                    similarList.removeLast()
                    // The same slot logic as the big list, with a limit of 20.
                    val imageMax = 20 - productEditInfoImageAdapter.currentList.size
                    if (list.size > imageMax) {
                        val sizeAble = list.subList(0, imageMax + 1)
                        productEditInfoImageAdapter.submitList(similarList + sizeAble) {
                            viewBinding.infoImgRv.scrollToPosition(productEditInfoImageAdapter.currentList.lastIndex)
                        }
                        if (list.size > imageMax + 1) showGeneral(R.string.info_img_upload_tip.toStringRes())
                        return
                    } else {
                        productEditInfoImageAdapter.submitList(similarList + list + listOf(LocalImageSelect())) {
                            viewBinding.infoImgRv.scrollToPosition(productEditInfoImageAdapter.currentList.lastIndex)
                        }
                    }
                }
                ImageAdapterType.THUMBNAIL_IMAGE -> {
                    // Only the first pick is kept and it replaces any current thumbnail; the toast
                    // tells the user that the extra picks were dropped.
                    if (list.size > 1) {
                        showGeneral(R.string.thumbnail_img_upload_tip.toStringRes())
                    }
                    if (list.isNotEmpty()) {
                        productEditThumbnailImageAdapter.submitList(listOf(list[0]))
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Removes the group at the adapter's index from the current list and emits the shortened copy.
     */
    override fun onCategoryRemove(data: List<SpuCategoryResult>, index: Int) {
        viewModel.categoryList.value.toMutableList().let {
            it.removeAt(index)
            viewModel.emitDataToCategoryNewList(it)
        }
    }
}
