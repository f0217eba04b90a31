/*
 * Main screen: hosts a navigation graph under a bottom navigation bar and sends a user with no
 * stored token to LoginActivity. With a token, it starts and binds AppForegroundService and reads
 * intent extras to open the orders tab, finish a fresh login, or open the express info page for an
 * orderId. It then collects flows for socket status, token invalidity, token refresh requests and
 * order-info navigation. The bar slides away on destinations that are not one of the three tab
 * fragments and slides back on them. onDestroy unbinds the service and, only if it connected,
 * disconnects the socket and closes applets.
 */
package os.mall.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.syvonix.lib.applet.client.FinAppClient
import com.google.android.material.animation.AnimationUtils
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import os.basic.components.view.BaseActivity
import os.basic.network.repo.ApiRepo
import os.basic.network.tokenInvalidity
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.componentsext.isJwtExpired
import os.basic.tools.e
import os.basic.tools.socket.LocalSocketManager
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.mall.helper.databinding.ActivityMainBinding
import os.mall.helper.finclip.requestOrderInfoFlow
import os.mall.helper.page.activity.LoginActivity
import os.mall.helper.page.fragment.HomeFragment
import os.mall.helper.page.fragment.OrderFragment
import os.mall.helper.page.fragment.ProductFragment
import os.mall.helper.page.viewmodel.MainViewModel
import os.mall.helper.service.AppForegroundService
import os.mall.helper.service.ServiceManager

@AndroidEntryPoint
class MainActivity : BaseActivity(R.layout.activity_main) {

    /**
     * Binds to the view already set from the layout passed to BaseActivity rather than inflating a
     * new one.
     */
    override val binding: ActivityMainBinding by viewBinding(CreateMethod.BIND)

    private lateinit var navController: NavController

    /**
     * Distance in pixels the bar moves down when hidden; stays 0 until performToNone first sets it
     * from dp_56.
     */
    private var bottomBarAllHeight = 0 //底部按钮的总高度
    /**
     * The slide in flight, cleared when it ends; a new slide cancels it first so two translations
     * never run on the bar at once.
     */
    private var currentAnimator: ViewPropertyAnimator? = null
    /**
     * Only STATE_FULL and STATE_NONE are used; starting at FULL makes the first performToFull do
     * nothing.
     */
    private var currentState = STATE_FULL
    /**
     * Time of the last tap on the already selected tab, used to spot a second tap within 500 ms.
     */
    private var lastClickTime = 0L
    /**
     * Destinations that show the bar; any other destination hides it.
     */
    private val showBottomTabFrgList = listOf(
        R.id.homeFragment,
        R.id.orderFragment,
        R.id.productFragment
    )

    companion object {
        // Last tab destination reached, kept in the companion so it outlives this instance; -1
        // until a tab destination is shown.
        var currentBottomNavId = -1
        private const val STATE_FULL = 1
        private const val STATE_NONE = 3

        // Both durations are 225 ms, so showing and hiding take the same time and differ only in
        // interpolator.
        private const val ANIMATION_DURATION_SLOW: Long = 225
        private const val ANIMATION_DURATION_QUICK: Long = 225
    }

    private lateinit var mainViewModel: MainViewModel

    private lateinit var insetsController: WindowInsetsControllerCompat

    override fun initView(savedInstanceState: Bundle?) {
        // A blank token means nobody is logged in; it is checked once navigation is set up.
        val token = DataStoreInstance.readStringData("TOKEN")
        // 获取系统状态栏高度
        requestSystemBarHeight(binding.root)

        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]

        // 初始化 NavController
        val navHost = supportFragmentManager.findFragmentById(R.id.fragmentContainerView)
        // The cast throws if the container holds anything other than a NavHostFragment.
        navController = (navHost as NavHostFragment).navController

        // 初始化 InsetsController
        insetsController = WindowInsetsControllerCompat(window, window.decorView)

        // Needs navController, so it must run after it is assigned.
        setBottomNavigationView()
        if (token.isBlank()) {
            startActivity(Intent(this@MainActivity, LoginActivity::class.java))
            finish()
            return
        }

        //开启前台服务
        val serviceIntent = Intent(this, AppForegroundService::class.java)
        // Started as well as bound, so the service keeps running after unbindService in onDestroy.
        startService(serviceIntent)
        //绑定服务
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE)
        // Set as soon as bindService is called, unlike isBindService, so onDestroy unbinds even if
        // the connection never arrived.
        isServiceBound = true

        //处理是否有新消息点击消息栏 直接跳转到订单页面
        intent?.let { data ->
            val isStart = data.getStringExtra("EXTRA_ACTIVITY_KEY")
            // The extra is expected to hold its own key name as its value.
            if (isStart == "EXTRA_ACTIVITY_KEY") {
                selectCurrentTab(R.id.order_nav)
            }

            //点击登录按钮
            val jumpType = data.getStringExtra("LOGIN_SUCCESS")
            if (jumpType == "LOGIN_SUCCESS") {
                // a new session: an earlier one's end, replayed by tokenInvalidity, no longer applies
                tokenInvalidity.resetReplayCache()
                // Loads resources and tells observers the login succeeded before the socket is
                // connected.
                mainViewModel.requestResource()
                mainViewModel.emitDataToIsLoginSuccess(true)

                //LoginActivity跳转过来 建立socket连接
                //使用服务
                ServiceManager.service?.connectSocket()

            }

            //跳转电子面单
            val id = data.getStringExtra("orderId")
            if (!id.isNullOrBlank()) {
                // Built from the order id extra; navigation happens during creation, before any
                // later tab switch.
                val action = MainNavDirections.actionGlobalExpressInfoFragment(id, -1)
                val orderNavHost =
                    supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
                // The nav host's own controller is used, since its child fragments may not be
                // added yet during creation.
                orderNavHost.navController.navigate(action)
            }
        }

        //监听 socket 状态、token 失效及订单信息跳转
        registerFlow {

            //socket 连接状态
            launch {
                // The service is read once here; if it is null, nothing is collected and this
                // coroutine ends.
                ServiceManager.service?.socketStatus?.collectLatest {
                    withContext(Dispatchers.Main) {
                        // Both states are recognized but neither triggers any action yet.
                        if (it == "SOCKET_CONNECT") {
                            // 连接成功，暂无处理
                        } else if (it == "SOCKET_DISCONNECT") {
                            // 连接断开，暂无处理
                        }
                    }
                }
            }

            launch {
                tokenInvalidity.collectLatest { valid ->
                    e(valid.toString(), "tokenInvalidity")
                    // Only false ends the session; null is the reset value emitted below, so a
                    // replayed null is ignored.
                    if (valid == false) {
                        // Stored synchronously so the login screen started next already sees an
                        // empty token.
                        DataStoreInstance.saveSyncStringData("TOKEN", "")
                        DataStoreInstance.saveSyncBooleanData("IS_LOGIN_SUCCESS", false)
                        LocalSocketManager.disconnect()
                        R.string.logout_tip.toStringRes().showGeneral()
                        val intent = Intent(this@MainActivity, LoginActivity::class.java)
                        startActivity(intent)
                        finish()
                        // Replaces the false with null so a later replay does not log the user out
                        // again.
                        tokenInvalidity.emit(null)
                    }
                }
            }

            launch {
                // a request found the token expired: refreshed once (the requests sent meanwhile find the new
                // token); a refused refresh ends the session, no answer leaves it to the next request
                mainViewModel.onTokenInvalid.collect {
                    val token = DataStoreInstance.readStringData("TOKEN")
                    // A request is ignored unless a token exists and its JWT has expired.
                    if (token.isNotBlank() && token.isJwtExpired()) try {
                        // A null refresh result ends the session through tokenInvalidity; an
                        // exception is only printed, so the session stays.
                        ApiRepo.requestRefreshToken() ?: tokenInvalidity.emit(false)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }

            launch {
                requestOrderInfoFlow.collectLatest { id ->
                    val action = MainNavDirections.actionGlobalExpressInfoFragment(id, -1)
                    val orderNavHost =
                        supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
                    // fragments[0] throws if the nav host has no child fragment yet.
                    val currentFragment = orderNavHost.childFragmentManager.fragments[0]
                    currentFragment.findNavController().navigate(action)
                }
            }
        }
    }

    /**
     * Runs when the activity is already alive and receives a new intent, such as a notification
     * tap.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent?.let { data ->
            val type = data.getStringExtra("EXTRA_ACTIVITY_KEY")
            if (type == "EXTRA_ACTIVITY_KEY") {
                selectCurrentTab(R.id.order_nav)
                lifecycleScope.launch {
                    // Signals a socket message one second after switching to the orders tab.
                    delay(1000)
                    mainViewModel.emitDataToOnSocketMsgArrive(true)
                }
            }

            //跳转电子面单
            val id = data.getStringExtra("orderId")
            if (!id.isNullOrBlank()) {
                val action = MainNavDirections.actionGlobalExpressInfoFragment(id, -1)
                val navHost =
                    supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
                // Navigates from the current child fragment's controller, which is the same graph
                // as the nav host's.
                val currentFragment = navHost.childFragmentManager.fragments[0]
                currentFragment.findNavController().navigate(action)
            }
        }
    }

    private fun setBottomNavigationView() {
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            if (item.itemId == binding.bottomNavigationView.selectedItemId) {
                val currentTime = System.currentTimeMillis()
                val currentFragment = getCurrentFragment()
                if (currentTime - lastClickTime <= 500) {
                    e(currentFragment.toString(), "当前fragment")
                    if (currentFragment is HomeFragment) {
                        currentFragment.scrollToTop()
                    } else if (currentFragment is OrderFragment) {
                        currentFragment.scrollToTop()
                    } else if (currentFragment is ProductFragment) {
                        currentFragment.scrollToTop()
                    }
                }
                lastClickTime = currentTime
            }
            // Its result becomes the listener's result, so the item is shown selected only when
            // navigation to it succeeds.
            NavigationUI.onNavDestinationSelected(item, navController)
        }
        // Held weakly so the listener does not keep the view alive; once the view is gone the
        // listener removes itself.
        val navWeakReference = WeakReference(binding.bottomNavigationView)
        navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                arguments: Bundle?
            ) {
                val view = navWeakReference.get()
                if (view == null) {
                    navController.removeOnDestinationChangedListener(this)
                    return
                }
                val menu = view.menu
                // Checks each item whose id equals the destination or any graph that contains it,
                // so nested destinations still highlight their tab.
                for (i in 0 until menu.size()) {
                    val item = menu.getItem(i)
                    if (destination.matchDestination(item.itemId)) {
                        item.isChecked = true
                    }
                }
                // Tab destinations record their id and show the bar; all others hide it.
                if (showBottomTabFrgList.contains(destination.id)) {
                    currentBottomNavId = destination.id
                    performToFull()
                } else {
                    performToNone()
                }
            }
        })

        // A null tint list shows icons in their drawn colors instead of the menu tint.
        binding.bottomNavigationView.itemIconTintList = null
    }

    /**
     * hierarchy walks from the destination up through its parent graphs.
     */
    fun NavDestination.matchDestination(@IdRes destId: Int): Boolean =
        hierarchy.any { it.id == destId }


    internal fun performToNone() {
        // If the bar has not been measured, this fallback height still gives the first hide a
        // visible slide.
        if (bottomBarAllHeight == 0) {
            // 确保第一次滑到none也有动画（因为bottomBarAllHeight还没测量）
            bottomBarAllHeight = resources.getDimensionPixelSize(os.basic.tools.R.dimen.dp_56)
        }
        slideToNone()
    }

    internal fun performToFull() {
        slideToFull()
    }

    private fun slideToFull() {
        // Returns early when already shown, so repeated tab changes start no new animation.
        if (currentState == STATE_FULL) {
            return
        }
        currentAnimator?.also {
            it.cancel()
            binding.bottomNavigationView.clearAnimation()
        }
        currentState = STATE_FULL
        // Translation 0 puts the bar back at its laid-out position.
        val animEnd = 0
        animateTo(animEnd, ANIMATION_DURATION_SLOW, AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR)
    }

    private fun slideToNone() {
        if (currentState == STATE_NONE) {
            return
        }
        currentAnimator?.also {
            it.cancel()
            binding.bottomNavigationView.clearAnimation()
        }
        currentState = STATE_NONE
        // Moves the bar down by its own height, placing it just below its resting position.
        val animEnd = bottomBarAllHeight
        animateTo(
            animEnd,
            ANIMATION_DURATION_QUICK,
            AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR
        )
    }


    private fun animateTo(animEnd: Int, animDuration: Long, animInterpolator: TimeInterpolator) {
        // Made visible before sliding up, since a finished hide leaves the bar GONE.
        if (currentState == STATE_FULL) {
            binding.bottomNavigationView.visibility = View.VISIBLE
        }
        currentAnimator = binding.bottomNavigationView.animate()
            .translationY(animEnd.toFloat())
            .setInterpolator(animInterpolator)
            .setDuration(animDuration)
            .setListener(object : AnimatorListenerAdapter() {
                // currentState is read when the animation ends rather than captured, so a hide
                // interrupted by a show does not end with the bar GONE.
                override fun onAnimationEnd(animation: Animator) {
                    currentAnimator = null
                    if (currentState == STATE_NONE) {
                        binding.bottomNavigationView.visibility = View.GONE
                    }
                }
            })
    }

    fun selectCurrentTab(@IdRes tab: Int) {
        // Setting selectedItemId runs the item listener, so skipping the current tab keeps it from
        // counting as a reselect tap.
        if (binding.bottomNavigationView.selectedItemId == tab) {
            return
        }
        binding.bottomNavigationView.selectedItemId = tab
    }

    private fun getCurrentFragment(): Fragment? {
        val navHost = supportFragmentManager.findFragmentById(R.id.fragmentContainerView)
        // Returns null if the container is not a NavHostFragment or no fragment is primary.
        return (navHost as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment
    }

    /**
     * True only between onServiceConnected and onServiceDisconnected or onDestroy.
     */
    private var isBindService = false
    private var isServiceBound = false
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            //获取服务
            val binder = service as AppForegroundService.ServiceBinder
            //将服务的引用传递给管理
            ServiceManager.service = binder.service
            isBindService = true
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Called when the service's process goes away; the binding stays, so isServiceBound is
            // left unchanged.
            isBindService = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //释放服务
        if (isServiceBound) {
            unbindService(serviceConnection)
            isServiceBound = false
        }
        // isBindService is only true after onServiceConnected, so socket disconnect and
        // closing applets run only once the service has connected.
        if (isBindService) {
            // Runs only if the service connected, after the unbind above.
            LocalSocketManager.disconnect()
            isBindService = false
            FinAppClient.appletApiManager.closeApplets()
        }
    }

    private fun requestSystemBarHeight(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets: WindowInsetsCompat ->
            // 获取状态栏的高度
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val statusBarHeight = systemBars.top
            // Stores the top system bar inset in a static field on BaseActivity; the insets are
            // returned unconsumed so child views still receive them.
            BaseActivity.statusBarHeight = statusBarHeight
            insets
        }
    }
}
