/*
 * Formats numbers for display; the top-level formatNumber overloads forward to the Double, String
 * and Int extensions.
 */
package os.basic.tools.componentsext

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 保留两位小数并转为字符串
 *
 * 数字格式化
 *
 */
fun Double.formatNumber(): String {
    val symbols = DecimalFormatSymbols.getInstance(Locale.getDefault())
    symbols.groupingSeparator = ','
    // Grouping is forced to ',' while the decimal separator follows the default locale, e.g.
    // 1234.5 gives "1,234.50" under Locale.US.
    val format = DecimalFormat("#,##0.00", symbols)
    return if (this == 0.0) {
        format.format(0.0)
    } else {
        format.format(this)
    }
}

// formatNumber(value), as the adapters and dialogs write it.
@JvmName("formatNumberOf")
fun formatNumber(value: Double): String = value.formatNumber()

@JvmName("formatNumberOf")
fun formatNumber(value: String): String = value.formatNumber()

@JvmName("formatNumberOf")
fun formatNumber(value: Int): String = value.formatNumber()
