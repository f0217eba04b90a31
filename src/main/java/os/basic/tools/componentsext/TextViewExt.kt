/*
 * Builds spanned text from a prefix, the integer part, a dot and a fraction of at least two
 * digits, with each part sized in dp by its own AbsoluteSizeSpan, then adds an optional suffix and
 * sets the result on the TextView.
 */
package os.basic.tools.componentsext

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView

/**
 * Description: TextView拓展方法
 */

fun TextView.setRichTextWithPrefixAndSizes(
    prefix: String,
    decimalValue: String,
    prefixSize: Int,
    beforeDecimalSize: Int,
    afterDecimalSize: Int,
    endStr: String = "",
) {
    val spannableStringBuilder = SpannableStringBuilder()

    // 添加前缀
    val prefixStart = spannableStringBuilder.length
    spannableStringBuilder.append(prefix)
    val prefixEnd = spannableStringBuilder.length
    spannableStringBuilder.setSpan(
        AbsoluteSizeSpan(prefixSize, true),
        prefixStart,
        prefixEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // 提取浮点数的整数部分和小数部分
    val decimalPointIndex = decimalValue.indexOf(".")
    // The split is at the first dot; for example, "12.5" gives integer "12" and fraction "5".
    val integerPart = decimalValue.substring(0, decimalPointIndex)  // 整数部分
    val decimalPart = decimalValue.substring(decimalPointIndex + 1)  // 小数部分

    // 添加整数部分
    spannableStringBuilder.append(integerPart)
    // The span starts at prefixEnd, so it covers only the integer digits; the dot appended next
    // lies outside every span and keeps the TextView's own size.
    spannableStringBuilder.setSpan(
        AbsoluteSizeSpan(beforeDecimalSize, true),
        prefixEnd,
        spannableStringBuilder.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // 添加小数点和小数部分
    spannableStringBuilder.append(".")
    // 确保 decimalPart 至少是两位
    // The fraction keeps its own digits and is padded on the right to two, e.g. "9" becomes "90",
    // "" becomes "00", and longer fractions keep all their digits.
    val decimalPartFinal = decimalPart.padEnd(2, '0')
    spannableStringBuilder.append(decimalPartFinal)
    // 使用格式化后的长度来计算小数部分的起始和结束位置
    val decimalPartStart = spannableStringBuilder.length - decimalPartFinal.length
    val decimalPartEnd = spannableStringBuilder.length
    spannableStringBuilder.setSpan(
        AbsoluteSizeSpan(afterDecimalSize, true),
        decimalPartStart,
        decimalPartEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    if (decimalPartFinal == "00"){
        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(afterDecimalSize, true),
            decimalPartStart,
            decimalPartEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

        // 添加后缀
        if (endStr.isNotBlank()) {
        // The suffix gets no span, so it shows at the TextView's own size; a blank or
        // whitespace-only endStr is skipped.
        spannableStringBuilder.append(endStr)
    }

    text = spannableStringBuilder
}
