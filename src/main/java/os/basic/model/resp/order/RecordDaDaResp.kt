/*
 * A delivery record whose recordTime string is reformatted for display as hours and minutes when
 * it falls on the current day, and as month-day plus time otherwise.
 */
package os.basic.model.resp.order

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class RecordDaDaResp(
        val deliveryLabel: String,
        val deliveryStatus: Int,
        val id: String,
        val orderId: String,
        val platform: String,
        val recordTime: String,
        val tenantId: String,
        val cancelReason: String?,          // 取消理由
        val cancelFrom: String?,            // 取消来源
) {

    /**
     * Despite the name, this returns a formatted time string rather than a Boolean.
     */
    fun isToday(): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // parse throws ParseException when recordTime does not begin with the yyyy-MM-dd HH:mm:ss
        // pattern.
        val date = dateFormat.parse(this.recordTime)
        date?.let {
            // 是否是当天
            val calendar = Calendar.getInstance()
            val today = calendar.time
            calendar.time = it
            val year = calendar[Calendar.YEAR]
            val day = calendar[Calendar.DAY_OF_YEAR]
            calendar.time = today
            // Both year and day of year must match, because the day-of-year number repeats every
            // year.
            if (year == calendar[Calendar.YEAR] && day == calendar[Calendar.DAY_OF_YEAR]) {
                // 当天
                return SimpleDateFormat("HH:mm", Locale.getDefault()).format(it)
            }
        }
        return SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date)
    }
}
