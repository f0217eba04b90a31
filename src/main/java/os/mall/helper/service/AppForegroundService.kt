/*
 * Runs a bound lifecycle service that keeps a socket connection open while a login token is
 * stored, passes socket status on to collectors, and downloads and installs an APK with progress
 * notifications. onCreate sets up the notification channels, registers a local broadcast receiver
 * for socket events and connects. Each broadcast becomes a SocketMessage that is emitted on
 * socketStatus, and incoming messages are also shown as a banner with a sound. Clients bind
 * through ServiceBinder to get the instance, set one OnDownloadListener and call downLoad. The
 * DownloadManager callbacks update a single progress notification, post a failure notification and
 * forward each event to the listener in lifecycleScope coroutines. installApk then exposes the
 * file through a FileProvider, posts a tap-to-install notification and opens the installer.
 */
package os.mall.helper.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.io.File

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import os.basic.model.bean.SocketMessage
import os.basic.tools.MailBasic
import os.basic.tools.componentsext.safely
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.download.DownloadManager
import os.basic.tools.e
import os.basic.tools.socket.LocalSocketManager
import os.basic.tools.R as DefaultR
import os.mall.helper.R

/**
 * LifecycleService provides lifecycleScope, whose coroutines are cancelled when the service is
 * destroyed, so listener calls and socketStatus emissions launched from it stop along with the
 * service.
 */
class AppForegroundService : LifecycleService() {
    companion object {
        private const val CHANNEL_ID = "CHANNEL_ID"
        private const val DOWNLOADING_CHANNEL = "DOWNLOADING_CHANNEL"
        /**
         * Unlike the other two channel ids, this one is public, so code outside the service can
         * post to the result channel.
         */
        const val RESULT_CHANNEL = "RESULT_CHANNEL"
    }

    /**
     * Makes downLoad ignore new calls while a download runs; it is set before DownloadManager
     * starts and cleared in the failure and success callbacks.
     */
    private var isDownloading = false

    /**
     * The service calls these only inside lifecycleScope coroutines; onDownLoading runs on
     * Dispatchers.IO and the others on Main, so a listener that updates views from progress must
     * switch to Main itself.
     */
    interface OnDownloadListener {
        suspend fun onStart()
        suspend fun onSuccess(file: File)
        suspend fun onFailure(e: Exception)
        suspend fun onDownLoading(process: Float)
    }

    /**
     * Ids come from Random.nextInt and -1 means none is posted; every progress update reuses
     * downloadingId, so the same notification is replaced rather than stacked.
     */
    private var downloadingId: Int = -1
    private var resultId = -1

    /**
     * 回调接口
     */
    private var downloadListener: OnDownloadListener? = null

    /**
     * Holds a single listener: a second call replaces the first instead of adding to it.
     */
    fun addDownloadListener(downloadListener: OnDownloadListener) {
        this.downloadListener = downloadListener
    }

    // Only the listener still set is removed, so a later dialog's listener stays.
    fun removeDownloadListener(downloadListener: OnDownloadListener) {
        if (this.downloadListener === downloadListener) this.downloadListener = null
    }

    /**
     * The channels are created before any notification is posted, and the receiver is registered
     * before connectSocket starts the connection, so status broadcasts sent from then on reach it.
     */
    override fun onCreate() {
        super.onCreate()
        createChannel()
        registerSocketBroadcast()
        connectSocket()
        e("执行了", "onStartCommand")
    }

    private lateinit var mediaPlayer: MediaPlayer

    @SuppressLint("ObsoleteSdkInt")
    private fun createChannel() {
        // Channels exist only from API 26, and below that NotificationCompat ignores the channel
        // id; progress uses LOW importance so its frequent updates stay silent, and results use
        // HIGH so they can appear as heads-up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "My notification channel No.1"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, name, importance)

            val notificationManager: NotificationManager =
                getSystemService(
                    NOTIFICATION_SERVICE
                ) as NotificationManager
            notificationManager.createNotificationChannel(channel)
            // the channels of the download's progress and result notifications
            notificationManager.createNotificationChannel(NotificationChannel(DOWNLOADING_CHANNEL, "Download progress", NotificationManager.IMPORTANCE_LOW))
            notificationManager.createNotificationChannel(NotificationChannel(RESULT_CHANNEL, "Download result", NotificationManager.IMPORTANCE_HIGH))
        }
    }

    /**
     * Returns a fresh builder at 0% on each call; onDownLoading starts from it and overrides the
     * title and progress, and setOngoing stops the user from swiping the progress away.
     */
    private fun getDownloadingNotification(): NotificationCompat.Builder {
        return NotificationCompat.Builder(this, DOWNLOADING_CHANNEL)
            .setSmallIcon(DefaultR.drawable.ic_download)
            .setContentTitle(String.format(getString(DefaultR.string.text_is_downloading), "0%"))
            .setProgress(100, 0, false)
            .setOngoing(true)
    }

    /**
     * Serves as the base for the failure and install notifications; auto-cancel removes it when
     * tapped, and the high priority matches the channel on pre-26 devices, where priority alone
     * decides how intrusive it is.
     */
    private fun getResultNotification(): NotificationCompat.Builder {
        return NotificationCompat.Builder(this, RESULT_CHANNEL)
            .setSmallIcon(DefaultR.drawable.ic_check)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(this)
    }

    /**
     * With no replay and no buffer, a status emitted while nobody collects is dropped, and emit
     * suspends until the current collectors have taken the value.
     */
    val socketStatus: MutableSharedFlow<String> = MutableSharedFlow()


    /**
     * Disconnects and unregisters before super.onDestroy, which moves the lifecycle to destroyed
     * and cancels pending lifecycleScope work.
     */
    override fun onDestroy() {
        e("onDestroy", "service onDestroy")
        LocalSocketManager.disconnect()
        LocalBroadcastManager.getInstance(MailBasic.getApplicationContext())
            .unregisterReceiver(socketBroadcastReceiver)

        super.onDestroy()
    }

    /**
     * Unregistering first keeps the receiver from being registered twice if this runs again;
     * LocalBroadcastManager simply returns when asked to remove a receiver it doesn't hold.
     */
    private fun registerSocketBroadcast() {
        LocalBroadcastManager.getInstance(MailBasic.getApplicationContext())
            .unregisterReceiver(socketBroadcastReceiver)
        LocalBroadcastManager.getInstance(MailBasic.getApplicationContext())
            .registerReceiver(socketBroadcastReceiver, IntentFilter("ACTION_SOCKET_STATUS"))
    }

    /**
     * The property is initialized during construction, before onCreate calls
     * registerSocketBroadcast, even though it is declared below that method.
     */
    private val socketBroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val status = intent?.getStringExtra("EXTRA_SOCKET_STATUS")
                val message = intent?.getStringExtra("EXTRA_SOCKET_MESSAGE")
                onSocketMessageReceiver(SocketMessage(status.safely(), message.safely()))
            }
        }

    /**
     * Does nothing while the stored TOKEN is blank, so a service created before login stays
     * unconnected. The token becomes the x-access-token query parameter, e.g. token abc gives
     * base/portal?x-access-token=abc.
     */
    fun connectSocket() {
        val token = DataStoreInstance.readStringData("TOKEN")
        if (token.isBlank()) return
        e("开始链接socket")
        // the setting os.mall.helper.socket points the socket at another server (the stand-in on this machine)
        LocalSocketManager.connect("${System.getProperty("os.mall.helper.socket") ?: "https://socket.example"}/portal?x-access-token=$token")
    }

    /**
     * The progress notification is posted before the flag is set and the download starts, so
     * downloadingId is valid by the first progress callback. externalCacheDir is null when shared
     * storage is unavailable, and the !! then throws.
     */
    fun downLoad(url: String) {
        if (isDownloading) return
        downloadingId = createNotification(getDownloadingNotification())
        isDownloading = true
        DownloadManager.download(
            url,
            externalCacheDir!!,
            object : DownloadManager.DownLoadStateListener {
                override fun onStart() {
                    lifecycleScope.launch(Dispatchers.Main) { downloadListener?.onStart() }
                }

                override fun onFailure(e: Exception) {
                    e(e.message.safely())
                    isDownloading = false
                    // cancelAll clears every notification this app has posted, the progress one
                    // included, before the failure notification is posted under a new id.
                    notificationManager.cancelAll()
                    downloadingId = -1
                    resultId = -1
                    resultId = createNotification(
                        getResultNotification()
                            .setContentTitle(getString(DefaultR.string.text_download_failed))
                            .setSmallIcon(DefaultR.drawable.ic_download_err)
                    )
                    lifecycleScope.launch(Dispatchers.Main) { downloadListener?.onFailure(e) }
                }

                // No result notification is posted here; the success notification comes from
                // installApk, and the toast and the listener call run later in a Main coroutine.
                override fun onSuccess(file: File) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        Toast.makeText(this@AppForegroundService, "下载新版本成功，点击安装", Toast.LENGTH_SHORT).show()
                        downloadListener?.onSuccess(file)
                    }

                    isDownloading = false
                    notificationManager.cancelAll()
                    downloadingId = -1
                    resultId = -1
                }

                override fun onDownLoading(process: Float) {
                    isDownloading = true
                    lifecycleScope.launch(Dispatchers.IO) {
                        downloadListener?.onDownLoading(
                            process
                        )
                    }
                    // For process 42.7, toInt truncates, so the title shows "42%" and the bar
                    // stands at 42 of 100.
                    val text = String.format(getString(DefaultR.string.text_is_downloading), "${process.toInt()}%")
                    updateNotification(
                        downloadingId,
                        getDownloadingNotification()

                            .setContentTitle(text)
                            .setProgress(100, process.toInt(), false)
                    )
                }
            })
    }

    /**
     * Each call gets a new random id, so posting never replaces an earlier notification; callers
     * keep the id when they want to update it.
     */
    private fun createNotification(builder: NotificationCompat.Builder): Int {
        val notificationId = Random.nextInt()
        notificationManager.notify(notificationId, builder.build())
        return notificationId
    }

    private fun updateNotification(id: Int, builder: NotificationCompat.Builder) {
        notificationManager.notify(id, builder.build())
    }


    /**
     * The authority packageName + ".fileProvider" must match a provider declared in the manifest,
     * or getUriForFile throws. The installer starts at once, and the notification stays as a
     * second way in: it is ongoing, but auto-cancel removes it when tapped.
     */
    fun installApk(file: File) {
        val data: Uri = FileProvider.getUriForFile(this, this.packageName + ".fileProvider", file)
        applicationContext.grantUriPermission(
            applicationContext.packageName,
            data,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )

        val intent = Intent(Intent.ACTION_VIEW)
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service, and the read
        // grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(data, "application/vnd.android.package-archive")

        // FLAG_IMMUTABLE is mandatory for PendingIntents when targeting API 31 and above.
        val pendingIntentYes = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        resultId = createNotification(
            getResultNotification()
                .setContentTitle(getString(DefaultR.string.text_download_success))
                .setContentText(getString(DefaultR.string.text_click_to_install))
                .setFullScreenIntent(null, true)
                .setVibrate(longArrayOf(20, 40, 20, 40))
                .setContentIntent(pendingIntentYes)
                .setOngoing(true)
        )

        startActivity(intent)
    }

    /**
     * Any earlier player is released first, so only one holds native resources; the sound plays
     * once. stopMedia needs this to have run, or the lateinit access throws.
     */
    fun startMedia(resourceId: Int) {
        if (::mediaPlayer.isInitialized) mediaPlayer.release()
        val mp = MediaPlayer.create(this, resourceId)
        mp.isLooping = false
        mp.start()
        mediaPlayer = mp
    }

    fun stopMedia() {
        mediaPlayer.stop()
    }

    /**
     * Calling super keeps LifecycleService's bind event, and the binder hands clients the service
     * instance so they call its methods directly.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return ServiceBinder()
    }

    inner class ServiceBinder : Binder() {
        val service: AppForegroundService get() = this@AppForegroundService
    }

    private fun onSocketMessageReceiver(status: SocketMessage) {
        // The status is emitted from the service's lifecycle scope, so the broadcast receiver never
        // suspends on slow collectors.
        lifecycleScope.launch {
            socketStatus.emit(status.status)
        }

        // Only incoming messages act here: the message text is passed as both arguments to
        // createBannerNotification and a sound plays; the other three statuses only reach
        // socketStatus.
        when (status.status) {
            "SOCKET_PREPARE_CONNECT" -> {

            }

            "SOCKET_DISCONNECT" -> {

            }

            "SOCKET_CONNECT" -> {

            }

            "SOCKET_ON_MESSAGE_RECEIVER" -> {
                val context = MailBasic.getApplicationContext()
                createBannerNotification(
                    context,
                    status.message,
                    status.message
                )
                ServiceManager.startPlay(R.raw.notify)
            }
        }
    }
}
