/*
 * Binds DashboardAmountVh to amounts fetched from the test backend after storing a login, then
 * reads the chart's x-axis labels and its last point. noEvents is a dynamic proxy that answers
 * every listener call with null.
 */
package os.basic.components.adapter.viewholder

import android.widget.FrameLayout
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import os.basic.components.adapter.HomePageEventListener
import os.basic.network.repo.ApiRepo
import os.mall.helper.testing.AppTesting

@RunWith(RobolectricTestRunner::class)
class DashboardAmountVhTest {

    private val noEvents = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HomePageEventListener::class.java)) { _, _, _ -> null }
        as HomePageEventListener

    @Test
    fun theWeeksAmountsArePlottedOldestFirstWithTodayLast() = runBlocking {
        AppTesting.storeLogin(AppTesting.backend())
        val amounts = ApiRepo.requestDashboardAmount()
        val holder = DashboardAmountVh(FrameLayout(RuntimeEnvironment.getApplication()))
        holder.bind(amounts, noEvents, "营业额")

        val chart = holder.binding.lineChart
        val labels = (0..6).map { chart.xAxis.valueFormatter.getFormattedValue(it.toFloat()) }
        val weekAgo = LocalDate.now().minusDays(6)
        // Six days back is labelled month.day with a zero-padded day, for example 3.05, and the
        // seventh label reads 今日.
        assertEquals("${weekAgo.monthValue}.${"%02d".format(weekAgo.dayOfMonth)}", labels.first())
        assertEquals("今日", labels.last())
        // The last plotted point equals the first amount in the response, so the response lists
        // today first and the chart draws it last.
        assertEquals(amounts.list.first().totalCount.toFloat(), chart.data!!.dataSet.entries.last().y)
    }
}
