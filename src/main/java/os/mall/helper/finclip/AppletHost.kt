package os.mall.helper.finclip

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.flow.MutableSharedFlow
import org.json.JSONObject
import os.basic.tools.componentsext.fromJsonToObject
import os.mall.helper.finclip.event.MiniEvent
import os.mall.helper.page.activity.ImageSelectActivity
import os.mall.helper.page.activity.LocationSelectActivity

/** Ids of the orders that an applet asks the app to open; MainActivity opens each one's detail. */
val requestOrderInfoFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)

/**
 * Takes what a started applet asks of the app, a MiniEvent as JSON: "order" opens the order whose id is the data,
 * "location" the location picker, "image" the image picker (data: {"maxSize": n, "imageType": t}, both optional).
 * The pickers send their result back to the applet.
 */
fun Context.onAppletEvent(json: String) {
    val event = json.fromJsonToObject<MiniEvent>() ?: return
    when (event.name) {
        "order" -> requestOrderInfoFlow.tryEmit(event.data)
        "location" -> startActivity(Intent(this, LocationSelectActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        "image" -> startActivity(Intent(this, ImageSelectActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).apply {
            val data = JSONObject(event.data.ifBlank { "{}" })
            for (key in listOf("maxSize", "imageType")) if (data.has(key)) putExtra(key, data.getInt(key))
        })
    }
}
