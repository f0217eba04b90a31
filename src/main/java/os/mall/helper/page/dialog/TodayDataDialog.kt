/*
 * Shows a dialog that closes on an outside tap and explains the figures on today's data screen,
 * one text row per entry in a fixed list. For each TodayData, initView inflates a row binding,
 * sets its text to the title followed by the content, and adds it to the textList container. The
 * submit button closes the dialog.
 */
package os.mall.helper.page.dialog

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.view.BaseDialogFragment
import os.basic.tools.componentsext.getSpannableString
import os.basic.tools.toColorRes
import os.mall.helper.R
import os.mall.helper.databinding.TodayDataTextViewBinding
import os.mall.helper.databinding.TodayDialogBinding

class TodayDataDialog: BaseDialogFragment<TodayDialogBinding>(R.layout.today_dialog) {

    override val binding: TodayDialogBinding by viewBinding(CreateMethod.BIND)

    override val isClickBackgroundDismiss: Boolean = true

    override fun initView() {
        todayDataList.forEach {
            val binding = TodayDataTextViewBinding.inflate(layoutInflater)
            // The row text is the title and content joined. The title is also passed to
            // getSpannableString together with the black text color.
            binding.dataTitle.text = "${it.title}${it.content}".getSpannableString(R.color.base_text_black.toColorRes(), it.title)
            // The local binding shadows the dialog's property, so the qualified this is needed to
            // reach the container.
            this@TodayDataDialog.binding.textList.addView(binding.root)
        }

        binding.submitBtn.setOnClickListener {
            dismiss()
        }
    }


    companion object {
        private val todayDataList = listOf(
            TodayData("1、当前更新为今日0点到现在的数据",""),
            TodayData("2、交易额：","当日实收金额减去退款金额；"),
            TodayData("3、实收金额：","当日支付成功的订单实际支付金额；"),
            TodayData("4、支付单数：","当日支付成功的订单数；"),
            TodayData("5、支付人数：","当日支付成功的人数，同一个客户多次支付也记为1；"),
            TodayData("6、客单价：","当日支付金额/支付人数；"),
            TodayData("7、退款金额：","当日退款成功的总金额；"),
            TodayData("8、访问人数：","今日访问小程序的人数汇总；"),
            TodayData("9、注册用户：","当日首次注册的用户,当日访问成功的人数，同一个客户多次访问也记为1；"),
            TodayData("10、累计交易额：","自开户之日起 ，该商户交易额汇总；"),
            TodayData("11、累计订单数：","自开户之日起 ，用户在该商户所有渠道下支付成功的订单数量汇总；"),
            TodayData("12、累计用户数：","自开户之日起，所有注册该商城的用户汇总。"),
        )
    }

    data class TodayData(val title:String,val content:String)
}
