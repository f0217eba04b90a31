package os.basic.tools.bean

import android.net.Uri

/**
 * 本地视频实体类
 * @param id 视频id
 * @param path 视频的路径
 * @param displayName 文件名
 * @param duration 播放长度
 * @param contentUri 视频的uri地址
 */
data class LocalVideoData(
    val id: Long,                 // 视频的ID
    val path: String,             // 存储的路径
    val displayName: String,      // 视频名
    val duration: Long,           // 视频时长
    val contentUri: Uri
) : LocalData()
