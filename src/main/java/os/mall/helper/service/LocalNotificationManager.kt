/*
 * Posts a high-priority notification that opens MainActivity when tapped, registers the
 * notification channel first on Android O and later, and reports whether the system allows
 * bubbles. createBannerNotification builds the tap PendingIntent, then the notification, then the
 * channel where needed, and posts the notification last. The constants supply the channel ID, the
 * channel names and the intent extra it uses.
 */
package os.mall.helper.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import os.basic.tools.MailBasic
import os.basic.tools.R
import os.mall.helper.MainActivity

internal fun createBannerNotification(context: Context, title: String, content: String, currentActivityIsShowing: Boolean = false) {
    // The millisecond clock is truncated to Int, so calls made in different milliseconds post
    // separate notifications instead of replacing one another.
    val notificationId = System.currentTimeMillis().toInt()
    val notificationManagerCompat = NotificationManagerCompat.from(context)
    val intent = Intent(context, MainActivity::class.java).apply {
        putExtra(EXTRA_ACTIVITY_KEY, EXTRA_ACTIVITY_KEY)
        // SINGLE_TOP sends the intent to a MainActivity already at the top of the stack instead of
        // starting another one.
        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
    val pIntent = PendingIntent.getActivity(
        context,
        0,
        intent,
        PendingIntent.FLAG_IMMUTABLE
    )
    val builder = NotificationCompat.Builder(context, CHANNEL_ID)
        .setContentTitle(title)
        .setContentText(content)
        .setSmallIcon(R.drawable.icon_launch)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setCategory(Notification.CATEGORY_CALL)
        .setFullScreenIntent(null, true)
        .setAutoCancel(true).apply {
            setContentIntent(pIntent)
        }
    // Channels exist only from API 26, and creating a channel again with the same ID does not
    // change its importance.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
        channel.description = NOTIFICATION_CHANNEL_DESCRIPTION
        channel.enableLights(true)
        channel.lightColor = Color.RED
        channel.enableVibration(true)
        notificationManagerCompat.createNotificationChannel(channel)
    }
    notificationManagerCompat.notify(notificationId, builder.build())
}

internal const val EXTRA_ACTIVITY_KEY = "EXTRA_ACTIVITY_KEY"
internal const val NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME"
internal const val NOTIFICATION_CHANNEL_DESCRIPTION = "NOTIFICATION_CHANNEL_DESCRIPTION"
internal const val CHANNEL_ID = "channel"


/**
 * Returns true only on API 31 and later when the system reports that bubbles are enabled. Older
 * versions, a missing service and any exception all give false.
 */
internal fun isOverlayPermissionGranted(): Boolean {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MailBasic.getApplicationContext().getSystemService(NotificationManager::class.java)?.areBubblesEnabled() ?: false
        } else {
            false
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
