/*
 * Checks TimerManager in real time. A one-shot task, a periodic task and a cancelled task are
 * scheduled, and latches wait for the two live ones. After each test every timer is cancelled so
 * the periodic task stops.
 */
package com.syvonix.lib.applet.service.timer

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class TimerManagerTest {
    private val timers = TimerManager()

    @After
    fun stopTimers() = timers.cancelAll()

    @Test
    fun scheduledTasksFireAndACancelledOneDoesNot() {
        val cancelledRuns = AtomicInteger()
        val once = CountDownLatch(1)
        val periodic = CountDownLatch(3)
        // Task ids come first: task 3 with delay 30 is cancelled right away, task 1 runs once
        // after 80, and task 2 runs every 20 from 0.
        timers.scheduleOnce(TimerTaskWrapper(3, 30) { cancelledRuns.incrementAndGet() })
        timers.scheduleOnce(TimerTaskWrapper(1, 80) { once.countDown() })
        timers.schedulePeriodic(TimerTaskWrapper(2, 0, 20) { periodic.countDown() })
        timers.cancelTask(3)

        // The timer runs its tasks in time order, so the cancelled one would have run before task 1.
        assertTrue(once.await(5, TimeUnit.SECONDS))
        assertTrue(periodic.await(5, TimeUnit.SECONDS))
        // Both latches were released, so the time for task 3 had passed, yet it never ran.
        assertEquals(0, cancelledRuns.get())
    }
}
