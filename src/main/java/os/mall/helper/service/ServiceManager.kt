/*
 * Forwards play and stop calls to the registered foreground service, or does nothing if none is
 * registered.
 */
package os.mall.helper.service

object ServiceManager {
    var service: AppForegroundService? = null
    fun startPlay(resourceId: Int) {
        service?.startMedia(resourceId)
    }

    fun stopPlay() {
        service?.stopMedia()
    }
}
