/*
 * Callbacks that HomePageAdapter hands to its header and dashboard view holders to report user
 * actions.
 */
package os.basic.components.adapter

interface HomePageEventListener {

    fun onOpenScan()

    fun onOpenFinClip()

    fun onUserAvatarClick()

    fun onLogout()

    fun onDashboardOrderModelClick(data: String)

    fun onDashboardStoreRemindFreezeClick()

    fun onDashboardAmountRemindFreezeClick()

}
