// Stand-in for a device to start the app on (not part of the app): the README's start command, Robolectric hosting the app against the backend stand-in.
package standin.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import os.basic.tools.datastore.DataStoreInstance
import os.mall.helper.testing.AppTesting
import os.basic.tools.datastore.DataStoreKeys
import standin.backend.BackendStandIn
import standin.backend.SocketStandIn

/**
 * The README's start command: Robolectric is the app's host here. Starts the backend stand-in, points the app at it,
 * starts the manifest's launcher activity (following the activities it opens), lets it run, then prints the texts on
 * the screen and saves a screenshot to target/screenshots/start.png.
 * -Dhost.login=<mobile> starts with that member's login stored (seed: 13800000001); -Dhost.seconds=<n> runs longer.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {

    @Test
    fun start() {
        val backend = BackendStandIn.shared()
        System.setProperty(BackendStandIn.API_PROPERTY, backend.url)
        System.setProperty(SocketStandIn.SOCKET_PROPERTY, backend.socket.url)
        println("backend stand-in: ${backend.url}")
        System.getProperty("host.login")?.takeIf { it.isNotBlank() }?.let { mobile ->
            val session = backend.signIn(mobile)
            DataStoreInstance.saveSyncStringData(DataStoreKeys.TOKEN, session.access)
            DataStoreInstance.saveSyncStringData(DataStoreKeys.REFRESH, session.refresh)
            DataStoreInstance.saveSyncStringData(DataStoreKeys.TENANT, session.member.tenantId)
            println("logged in as $mobile")
        }
        AppTesting.serviceBinding()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("no launcher activity")
        var activity: Activity = start(launch)
        val end = System.currentTimeMillis() + (System.getProperty("host.seconds") ?: "5").toLong() * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            // an activity that finishes after starting another hands over to it, as on a device
            val next = shadowOf(activity).peekNextStartedActivity()
            if (activity.isFinishing && next != null) activity = start(shadowOf(activity).nextStartedActivity)
        }
        println("screen: ${activity.javaClass.name}")
        val root = activity.window.decorView
        texts(root).forEach { println("  $it") }
        dialogs((activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty())
            .forEach { d -> texts(d).forEach { println("  (dialog) $it") } }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/start.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The windows of the dialog fragments showing, at any depth. */
    private fun dialogs(fragments: List<Fragment>): List<View> = fragments.flatMap { f ->
        listOfNotNull((f as? DialogFragment)?.dialog?.takeIf { it.isShowing }?.window?.decorView) +
            dialogs(f.childFragmentManager.fragments)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
