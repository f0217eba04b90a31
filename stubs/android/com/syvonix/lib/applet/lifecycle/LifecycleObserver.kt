// Stand-in for the mini-program runtime's lifecycle hooks (not the runtime itself).
package com.syvonix.lib.applet.lifecycle

import java.util.concurrent.CopyOnWriteArrayList

interface LifecycleObserver {
    fun onPause()
    fun onResume()
}

class LifecycleRegistry {
    private val observers = CopyOnWriteArrayList<LifecycleObserver>()

    fun register(observer: LifecycleObserver) {
        observers.addIfAbsent(observer)
    }

    fun unregister(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    fun dispatchPause() = observers.forEach { it.onPause() }

    fun dispatchResume() = observers.forEach { it.onResume() }
}
