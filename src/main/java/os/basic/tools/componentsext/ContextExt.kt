/*
 * Context extensions that list local images and videos from MediaStore as LocalMediaData, decode a
 * content Uri into a Bitmap, play a vibration, and read the app's version code and name. Both
 * media queries follow the same path: a projection, a sorted query, a cursor read row by row, and
 * a content Uri built from each row id. The other methods pick their platform call by
 * Build.VERSION.SDK_INT. No state is kept between calls.
 */
package os.basic.tools.componentsext

import android.content.Context
import android.content.ContentUris
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.MediaStore
import java.io.IOException
import os.basic.tools.bean.LocalMediaData

/**
 * 请求本地图片列表
 *
 * @return
 */
fun Context.requestLocalImageList(): List<LocalMediaData> {
    // 初始化一个返回结果的list
    val list = ArrayList<LocalMediaData>()
    // 筛选相关信息
    val mediaStoreProjection = arrayOf(
        MediaStore.Images.Media._ID,// 设置文件id标记
        MediaStore.Images.Media.DISPLAY_NAME// 设置返回的文件名
    )
    // Sorting by DATE_ADDED descending puts the newest images first; a null cursor skips the block
    // below and an empty list is returned.
    val cursor: Cursor? = this.contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaStoreProjection,
        null,
        null,
        "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"// 时间降序
    )
    // use closes the cursor even when getColumnIndexOrThrow throws IllegalArgumentException for a
    // column the provider lacks.
    cursor?.use {
        // id
        val idIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        // 文件名
        val displayNameIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
        // The cursor starts before the first row, so each row is read exactly once and a query
        // with no rows adds nothing.
        while (it.moveToNext()) {
            // 照片的id
            val id = it.getLong(idIndex)
            // 照片的描述
            val displayName: String = it.getString(displayNameIndex)
            // 照片的URI
            val uri = ContentUris.withAppendedId(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
            )
            // 这里需要的是指定id的本地图片uri，拼接上指定id，获取uri
            list.add(
                LocalMediaData(
                    id = "$id",
                    displayName = displayName,
                    contentUri = uri
                )
            )
        }
    }
    // Holds one entry per image row, in newest-first order; only the image fields of
    // LocalMediaData are set.
    return list
}

/**
 * 请求本地视频列表
 *
 * @return
 */
fun Context.requestLocalVideo(): List<LocalMediaData> {
    // 初始化一个返回结果的list
    val list = ArrayList<LocalMediaData>()
    // 筛选相关信息
    val mediaStoreProjection = arrayOf(
        MediaStore.Video.Media._ID,// 设置文件id标记
        MediaStore.Video.Media.DATA,// 视频的绝对路径
        MediaStore.Video.Media.DISPLAY_NAME,//设置返回的文件名
        MediaStore.Video.Media.DURATION,// 视频的时长(毫秒)
    )
    // The same collection Uri serves as the query target and as the base for each item's content
    // Uri.
    val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    // Rows come back ordered by display name, ascending.
    val cursor: Cursor? = this.contentResolver.query(
        uri,
        mediaStoreProjection,
        null,
        null,
        "${MediaStore.Video.Media.DISPLAY_NAME} ASC"// 视频的名称正序
    )
    cursor?.use {
        // id
        val idIndex = it.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
        // 文件路径
        val dataIndex = it.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
        // 文件名
        val displayNameIndex = it.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
        // 时长
        val durationIndex = it.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
        // Each row fills only the video fields of LocalMediaData: id as text, file path, name,
        // duration in milliseconds and content Uri.
        while (it.moveToNext()) {
            // 视频的Id
            val id = it.getLong(idIndex)
            // 视频的绝对路径
            val realPath: String = it.getString(dataIndex)
            // 视频的文件名称
            val videoName: String = it.getString(displayNameIndex)
            // 视频的时长(单位：毫秒)
            val duration = it.getLong(durationIndex)
            // 这里需要的是指定id的本地视频uri，拼接上指定id，获取uri
            val videoUri = ContentUris.withAppendedId(
                uri, id
            )
            // The content Uri is the collection Uri with the id appended, e.g. id 42 gives the
            // collection Uri followed by "/42".
            list.add(
                LocalMediaData(
                    videoId = "$id",
                    videoPath = realPath,
                    videoDisplayName = videoName,
                    videoDuration = duration,
                    videoContentUri = videoUri
                )
            )
        }
    }
    return list
}

/**
 * Uri转化为图片
 *
 * @param uri
 * @return
 */
fun Context.uriToBitmap(uri: Uri): Bitmap? {
    // Stays null when the stream cannot be opened or when BitmapFactory cannot decode the data.
    var bitmap: Bitmap? = null
    // A Uri that cannot be opened raises FileNotFoundException, which is an IOException, so it
    // ends in the catch and returns null.
    try {
        val inputStream = contentResolver.openInputStream(uri)
        bitmap = BitmapFactory.decodeStream(inputStream)
        inputStream?.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return bitmap
}

/**
 * 震动
 */
fun Context.vibrate() {
    // From API 31 the default vibrator comes from VibratorManager; earlier versions use the
    // deprecated Vibrator service directly.
    val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        (this.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    // 自定义震动模式：静止, 震动, 静止, 震动
    val pattern = longArrayOf(0, 500, 100, 300)
    // The pattern alternates off and on durations in milliseconds; it is used only on API 26+ when
    // the vibrator reports amplitude control, otherwise a single 500 ms pulse is used.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // API 26+ 使用 VibrationEffect
        if (vibrator.hasAmplitudeControl()) {
            // Repeat index -1 plays the waveform once: 0 ms wait, 500 ms on, 100 ms off, 300 ms
            // on, 900 ms in all.
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
        } else {
            vibrator.vibrate(500)
        }
    } else {
        // API 25 及以下直接震动500毫秒
        @Suppress("DEPRECATION")
        vibrator.vibrate(500)
    }
}

/**
 * 获取当前应用的版本号
 * 获取版本号
 */
fun Context.getVersionCode(): Int {
    // From API 33 the PackageInfoFlags overload is used. The final toInt keeps only the low 32
    // bits of longVersionCode, dropping any major version part. NameNotFoundException is not
    // caught.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.packageManager.getPackageInfo(
            packageName,
            PackageManager.PackageInfoFlags.of(0)
        ).longVersionCode
    } else {
        val info = this.packageManager.getPackageInfo(
            packageName,
            0
        )
        // longVersionCode exists from API 28; older versions read the int versionCode and widen it
        // so both branches give a Long.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            info.versionCode.toLong()
        }
    }.toInt()
}

/**
 * 获取当前应用的版本名称
 * 获取版本名称
 */
fun Context.getVersionName(): String {
    // The !! throws NullPointerException when the package declares no versionName.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.packageManager.getPackageInfo(
            packageName,
            PackageManager.PackageInfoFlags.of(0)
        ).versionName!!
    } else {
        this.packageManager.getPackageInfo(
            packageName,
            0
        ).versionName!!
    }
}
