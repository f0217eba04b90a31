/*
 * Restricts and formats numeric input in EditText fields and rounds numbers to two decimals.
 * setNumericInput and setInputTypeNumeric each replace the field's filters with one InputFilter.
 * That filter rebuilds the text the edit would produce from dest and source, then rejects the edit
 * by returning "" or accepts it by returning null. setNumericInput also adds a TextWatcher that
 * rewrites over-long decimals. Both return the same EditText for chaining. The String and Int
 * formatNumber extensions here are the ones the top-level overloads forward to.
 */
package os.basic.tools.componentsext

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

/**
 * 设置EditText只能输入数字，并且不能大于指定数字
 *
 * @param maxNumber 最大值
 * @return
 */
fun EditText.setNumericInput(maxNumber: Double = Double.MAX_VALUE): EditText {
    // 限制输入：数字类型
    inputType =
        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    // Assigning filters replaces every filter already on the field, such as a length limit.
    filters = arrayOf(
        InputFilter { source, start, end, dest, dstart, dend ->
            // 重新计算 EditText 的新内容
            val newText = StringBuilder(dest)
                .replace(dstart, dend, source.subSequence(start, end).toString())
                .toString()
            // 如果新的 EditText 不为空，并且文本大于最大值，则输入的数字非法
            if (newText.isNotEmpty() && newText != ".") {
                // Empty text and a lone "." skip this check so the field can be cleared or a
                // decimal started; text like "1.2.3" fails to parse and is rejected.
                val doubleNumber = newText.toDoubleOrNull()
                if (doubleNumber == null || !(doubleNumber <= maxNumber)) {
                    // Returning "" drops the inserted characters; for a deletion the source is
                    // already empty, so the deletion still goes through.
                    return@InputFilter ""
                }
            }
            null
        }
    )
    // 监听输入的值，以便输入两位小数时能及时更新
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        // Rounds text with more than two decimals to two, e.g. "5.126" becomes "5.13"; shorter
        // text is left as typed. The inequality check stops the setText call from looping back
        // through this listener forever.
        override fun afterTextChanged(s: Editable?) {
            // 获取当前输入的文本
            val currentText = text.toString()
            // 转换为 double
            val currentNumber = currentText.toDoubleOrNull()
            if (currentNumber != null && currentText.substringAfter('.', "").length > 2) {
                // 格式化为两位小数
                val formattedText = "%.2f".format(Locale.US, currentNumber)
                // 如果更新后的文本不同于当前输入，设置格式化后的文本
                if (text.toString() != formattedText) {
                    // setText runs through the filter and re-enters this listener; the new text
                    // has two decimals, so this branch is skipped then.
                    setText(formattedText)
                    // 将光标移到文本末尾
                    setSelection(formattedText.length)
                }
            }
        }
    })
    return this
}

/**
 * 设置输入类型为数字，并可以选择性地限制最大值
 */
fun EditText.setInputTypeNumeric(
    maxValue: Double = Double.MAX_VALUE,
): EditText {
    // 设置输入类型为数字
    inputType =
        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
    // 为 EditText 设置输入过滤器来限制最大值
    filters = arrayOf(
        InputFilter { source, start, end, dest, dstart, dend ->
            // 输入过滤器，重新计算输入框新的值，包括 source
            val newText = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
            // 判断如果是0开头，则不能继续输入了
            if (newText.startsWith("0")) {
                // A leading zero may only be followed by '.', e.g. "05" is rejected while "0" and
                // "0.5" pass.
                if (newText.trim().length > 1) {
                    val substring = newText.substring(1, 2)
                    if (substring != ".") {
                        return@InputFilter ""
                    }
                }
            }
            // ^[0-9]+ 以至少一个0-9开头，\.? 可以含有一个.，[0-9]{0,2} 出现0-9数字0到2次，$ 结尾
            val regex = "^[0-9]+\\.?[0-9]{0,2}$".toRegex()
            // 如果最终生成的值不满足正则表达式，直接返回空字符串 ""
            if (!regex.matches(newText)) {
                // The regex has no sign, so '-' is rejected here; "12.345" also fails on the third
                // decimal. Clearing the field still works because a deletion's source is already
                // empty.
                return@InputFilter ""
            }
            // 将新的输入值转换为 Double
            val inputValue = newText.toDoubleOrNull()
            // 检查是否不大于最大值
            if (inputValue != null && inputValue <= maxValue) {
                // Accepted only when the text parses and is at most maxValue, e.g. with maxValue
                // 100, "100.00" passes and "100.01" is rejected.
                null // 符合范围，允许输入
            } else {
                ""
            }
        }
    )
    return this
}

/**
 * 保留两位小数
 */
fun Double.formatNumberScale(): Double {
    // BigDecimal(Double) uses the exact binary value, so 1.005, stored slightly below that, rounds
    // to 1.0 rather than 1.01.
    return BigDecimal(this).setScale(2, RoundingMode.HALF_UP).toDouble()
}

/**
 * 字符串数字保留两位小数
 */
fun String.formatNumber(): String {
    // Built from the decimal text, so "1.005" gives "1.01"; toPlainString avoids exponent form,
    // and non-numeric text throws NumberFormatException.
    return BigDecimal(this).setScale(2, RoundingMode.HALF_UP).toPlainString()
}

/**
 * 整数格式化，大于等于一万时以 w 为单位显示
 */
fun Int.formatNumber(): String {
    // e.g. 12345 gives "1.2w", 19999 gives "2.0w" and then "2w", and 9876 gives "9,876".
    return if (this >= 10000) {
        "%.1fw".format(this / 10000.0).replace(".0w", "w")
    } else {
        DecimalFormat("#,###").format(this)
    }
}
