// Stand-in for the mini-program runtime's timer task (not the runtime itself).
package com.syvonix.lib.applet.service.timer

import java.util.TimerTask

/** A task under [id] that TimerManager runs after [delay] ms, then every [period] ms when periodic. */
class TimerTaskWrapper(
    val id: Int,
    val delay: Long,
    val period: Long = 0L,
    private val action: () -> Unit
) : TimerTask() {
    override fun run() = action()
}
