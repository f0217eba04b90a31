/*
 * Backend stand-in, home dashboard endpoints: order counts by status, today's store figures, and the amounts and
 * new customers of the last seven days, all computed from the tenant's orders and customers as of today.
 */
package standin.backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.LocalDateTime

private fun money(value: Double): Double = BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toDouble()

private fun LocalDateTime?.on(day: LocalDate) = this?.toLocalDate() == day

/** The last seven days, the oldest first. */
private fun week(): List<LocalDate> = (6 downTo 0).map { LocalDate.now().minusDays(it.toLong()) }

private val ORDINALS = listOf("first", "second", "third", "fourth", "fifth", "sixth", "seventh")

internal fun BackendStandIn.homeApi() {
    fun Call.orders() = tenant().let { t -> standIn.state.orders.filter { it.tenantId == t.id } }
    fun Call.customers() = tenant().let { t -> standIn.state.customers.filter { it.tenantId == t.id } }

    route("GET", "/report-server/report/dashboard/order") {
        val counts = orders().groupingBy { it.orderStatus }.eachCount()
        fun count(vararg statuses: Int) = statuses.sumOf { counts[it] ?: 0 }
        mapOf(
            "waitPay" to count(10, 23),
            "waitSend" to count(30, 31),
            "waitSelf" to count(33),
            "waitCheck" to count(50),
            "waitRefund" to count(51),
            "soldOutItems" to soldOutItems(),
        )
    }

    route("GET", "/report-server/report/dashboard/store") {
        val today = LocalDate.now()
        val orders = orders()
        val customers = customers()
        val paidToday = orders.filter { it.paidTime.on(today) }
        val actual = paidToday.sumOf { it.actualAmount }
        val payers = paidToday.map { it.customerId }.toSet()
        val visitors = customers.filter { it.lastVisit.on(today) }.map { it.id }.toSet()
        mapOf(
            "tradeAmount" to money(paidToday.sumOf { it.totalAmount }),
            "actualAmount" to money(actual),
            "payCount" to payers.size,
            "payUserCount" to visitors.size,
            "perCustomerTransaction" to if (payers.isEmpty()) 0.0 else money(actual / payers.size),
            "registerUserCount" to customers.count { it.registerTime.on(today) },
            "totalOrderCount" to orders.count { it.createTime.on(today) },
            "totalTradeAmount" to money(orders.filter { it.paidTime != null }.sumOf { it.totalAmount }),
            "totalUserCount" to customers.size,
            "visitUserCount" to (visitors + orders.filter { it.createTime.on(today) }.map { it.customerId }).size,
            "refundAmount" to money(orders.filter { it.refundTime.on(today) }.sumOf { it.actualAmount }),
        )
    }

    // first..seventh run from six days ago to today; the list runs from today back (the app reverses its labels).
    route("GET", "/report-server/report/dashboard/amount") {
        val orders = orders()
        val amounts = week().map { day -> money(orders.filter { it.paidTime.on(day) }.sumOf { it.actualAmount }) }
        ORDINALS.zip(amounts).associate { (n, a) -> "${n}Amount" to a } + mapOf(
            "list" to week().zip(amounts).reversed().map { (day, a) -> mapOf("paidDate" to "$day 00:00:00", "totalCount" to a) },
        )
    }

    route("GET", "/report-server/report/dashboard/customer") {
        val customers = customers()
        val counts = week().map { day -> customers.count { it.registerTime.on(day) } }
        ORDINALS.zip(counts).toMap() + mapOf(
            "list" to week().zip(counts).reversed().map { (day, c) -> mapOf("registerDate" to "$day 00:00:00", "totalCount" to c) },
        )
    }
}
