/*
 * Shows the delivery tracking for one order in a fixed-height bottom sheet. Callers pass the order
 * id, and optionally its packets, before the sheet is built. `initView` sets up the track and
 * packet-tab lists and the copy and call buttons. If packets were preset, it requests tracking for
 * the first packet; otherwise it asks the view model for packets. Either way it then requests the
 * order master data. `requestApiObserve` collects the view model's flows for tracking entries,
 * packets, address and order details into the views. Tapping a packet tab swaps the shown courier
 * and tracking number.
 */
package os.mall.helper.page.dialog.sheet

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.basic.components.adapter.LogisticsInfoAdapter
import os.basic.components.adapter.PacketTabAdapter
import os.basic.components.view.BaseDialogFragmentSheet
import os.basic.model.resp.order.OrderPacketResp
import os.basic.tools.SCREEN_HEIGHT
import os.basic.tools.componentsext.callPhone
import os.basic.tools.componentsext.copyToClipboard
import os.basic.tools.componentsext.mobileMask
import os.basic.tools.toStringRes
import os.mall.helper.R
import os.mall.helper.databinding.LogisticsInfoSheetBinding
import os.mall.helper.page.dialog.sheet.viewmodel.LogisticsInfoViewModel

class LogisticsInfoSheet : BaseDialogFragmentSheet(), PacketTabAdapter.OnPacketTabListener {

    lateinit var viewModel: LogisticsInfoViewModel

    private var orderId: String = ""

    private val logisticsInfoAdapter by lazy {
        LogisticsInfoAdapter()
    }

    private val packetTabAdapter by lazy {
        PacketTabAdapter(this)
    }

    private val binding: LogisticsInfoSheetBinding by viewBinding(CreateMethod.BIND)

    /**
     * Holds packets given through `setPacketList`; when it is empty at `initView`, packets are
     * fetched by order id instead.
     */
    private val packetList by lazy { ArrayList<OrderPacketResp>() }

    /**
     * Tracking number used by the copy button; it follows the first packet at load and then each
     * tapped tab.
     */
    @JvmField
    var currentExpressDeliveryNum: String = ""

    override fun layoutId(): Int = R.layout.logistics_info_sheet

    override fun initView() {

        viewModel =  ViewModelProvider(this)[LogisticsInfoViewModel::class.java]

        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        binding.logisticsRv.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = logisticsInfoAdapter
        }

        binding.packetRv.run {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = packetTabAdapter
        }

        binding.copyBtn.setOnClickListener {
            if (currentExpressDeliveryNum.isNotBlank()) {
                currentExpressDeliveryNum.copyToClipboard(requireContext())
            }
        }

        binding.callCourierPhone.setOnClickListener {
            if (viewModel.courierPhone.isNotBlank()) {
                viewModel.courierPhone.callPhone(requireContext())
            }
        }

        // Preset path: shows the first packet right away without waiting for the packet request.
        if (packetList.isNotEmpty()) {
            val firstPack = packetList[0]
            binding.packageSplittingLayout.visibility = if (packetList.size >= 2) View.VISIBLE else View.GONE
            viewModel.requestIntegrateTrackingInfo(firstPack)
            binding.expressName.text = firstPack.expressName
            binding.expressDeliveryNum.text = firstPack.expressData
            currentExpressDeliveryNum = firstPack.expressData
            // Titles are the tab label plus a 1-based index, so the third packet gets the label
            // followed by 3.
            packetList.forEachIndexed { index, packet ->
                packet.titleName = "${os.basic.components.R.string.packet_tab_txt.toStringRes()}${index + 1}"
            }
            // Tabs appear only for two or more packets, in reverse order: packets titled 1, 2, 3
            // show as 3, 2, 1.
            if (packetList.size >= 2) packetTabAdapter.submitList(packetList.reversed())
        } else {
            viewModel.requestOrderPacket(orderId)
        }
        // Runs on both paths; its results feed the address and order-detail flows collected below.
        viewModel.requestOrderMaster(orderId)
    }

    override fun requestApiObserve() {
        super.requestApiObserve()
        registerFlow {
            launch {
                viewModel.trackList.collectLatest {
                    // The empty placeholder is toggled in the commit callback, so it matches the
                    // list actually applied.
                    logisticsInfoAdapter.submitList(it) {
                        binding.listEmptyLayout.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                    }
                }
            }
            launch {
                viewModel.orderPacket.collectLatest {
                    if (it.isNotEmpty()) {
                        val firstPack = it[0]
                        // The first emitted packet fills the header, whether or not tabs are
                        // built.
                        binding.packageSplittingLayout.visibility = if (it.size >= 2) View.VISIBLE else View.GONE
                        binding.expressName.text = firstPack.expressName
                        binding.expressDeliveryNum.text = firstPack.expressData
                        currentExpressDeliveryNum = firstPack.expressData
                    }

                    // Tabs come from this flow only when no list was preset, so preset tabs are
                    // not replaced.
                    if (packetList.isEmpty() && it.size >= 2) {
                        it.forEachIndexed { index, packet ->
                            packet.titleName = "${os.basic.components.R.string.packet_tab_txt.toStringRes()}${index + 1}"
                        }
                        packetTabAdapter.submitList(it.reversed())
                    }
                }
            }
            launch {
                viewModel.deliveryAddress.collectLatest {
                    it?.let {
                        // Commas are stripped from the simplified address before display.
                        binding.userAddress.text = it.addressSimplify.replace(",", "")
                        // Shows the contact name followed by the masked mobile number.
                        binding.userName.text = "${it.contactName} ${it.contactMobile.mobileMask()}"
                    }
                }
            }
            launch {
                viewModel.orderDetail.collectLatest {
                    binding.productListLayout.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    val previewUrl = "https://sdk.shop.example/archive-server/resource/document/preview/"
                    // Each detail's `resourceReduce` is appended to the preview base URL to form
                    // its image address.
                    val resList = it.map{ detail ->
                        "${previewUrl}${detail.resourceReduce}"
                    }
                    // Clears earlier child views before the new images are set, so a repeated
                    // emission does not add to the old ones.
                    binding.imageViewList.removeAllViews()
                    binding.imageViewList.setImages(resList)
                    // The product count string is formatted with the number of detail entries.
                    binding.productNum.text = os.basic.components.R.string.product_number.toStringRes().format(it.size.toString())
                }
            }
        }
    }

    /**
     * This must be called before `initView`, because `initView` reads `orderId` for its requests.
     */
    fun setOrderId(orderId: String) {
        this.orderId = orderId
    }

    fun setPacketList(list: List<OrderPacketResp>) {
        packetList.clear()
        packetList.addAll(list)
    }

    override fun isDraggable(): Boolean = false

    /**
     * The sheet height is 73% of the screen; for example, 2000 px gives 1460.
     */
    override fun getDialogHeight(): Int = (SCREEN_HEIGHT() * 0.73f).toInt()

    override fun onPacketTabClick(data: OrderPacketResp, position: Int) {
        // The new tracking entries reach the list through the `trackList` collector.
        viewModel.requestIntegrateTrackingInfo(data)
        currentExpressDeliveryNum = data.expressData
        binding.expressName.text = data.expressName
        binding.expressDeliveryNum.text = data.expressData
    }
}
