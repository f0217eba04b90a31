/*
 * Formats a nullable millisecond timestamp with SimpleDateFormat in the default locale and time
 * zone; null gives an empty string.
 */
package os.basic.tools.componentsext

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Description: Long扩展方法
 */
fun Long?.toTimeFormat(format: String = "yyyy-MM-dd HH:mm:ss"): String =
    this?.let { time ->
        // 定义日期格式
        val sdf = SimpleDateFormat(format)
        // 格式化时间
        val date = Date(time)
        sdf.format(date)
    } ?: ""
