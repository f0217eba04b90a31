/*
 * Tracks TimerTaskWrapper tasks by id and runs them on one lazily created java.util.Timer, so
 * every task shares one background thread.
 */
package com.syvonix.lib.applet.service.timer

import android.util.SparseArray
import java.util.Timer

class TimerManager {

    private val timer by lazy { Timer() }
    private val timerTasks: SparseArray<TimerTaskWrapper> by lazy { SparseArray<TimerTaskWrapper>() }

    fun schedulePeriodic(timerTask: TimerTaskWrapper) {
        // Stored before scheduling, so the entry stays even if scheduling throws.
        timerTasks.put(timerTask.id, timerTask)
        try {
            timer.scheduleAtFixedRate(timerTask, timerTask.delay, timerTask.period)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun scheduleOnce(timerTask: TimerTaskWrapper) {
        timerTasks.put(timerTask.id, timerTask)
        try {
            timer.schedule(timerTask, timerTask.delay)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun cancelTask(id: Int) {
        // Cancels only the task last stored under this id, because put replaces earlier entries.
        timerTasks[id]?.cancel()
        timerTasks.remove(id)
    }

    fun cancelAll() {
        // Stops the Timer thread and all its tasks at once.
        timer.cancel()
        timerTasks.clear()
    }
}
