package os.basic.tools.bean

import android.net.Uri

/**
 *
 *  本地图片实体类
 * @param id 图片id
 * @param displayName 图片名称
 * @param contentUri 图片uri
 * @param isSelected 是否被选中
 * @param sortNumber 图片选择的排序
 * @param url           图片地址
 * @param imageType    图片类型
 * @param isMaterialLib 是否是素材库的图片
 * @param videoId       视频的 id
 * @param videoPath 视频的 path
 * @param videoDisplayName 视频的文件名
 * @param videoDuration 视频的时长
 * @param videoContentUri 视频的contentUri
 */
data class LocalMediaData(
    val id: String = "",                      // 图片id
    val displayName: String = "",             // 图片名
    val contentUri: Uri = Uri.EMPTY,          // 图片uri
    var isSelected: Boolean = false,          // 是否选中
    var sortNumber: String = "",              // 选中的序号
    var url: String = "",           // 图片地址
    var imageType: Int = 0,            // 标识 ImageType
    var isMaterialLib: Boolean = false,        // 是否是素材库的图片
    var videoId: String = "",
    val videoPath: String = "",
    val videoDisplayName: String = "",
    val videoDuration: Long = 0L,
    val videoContentUri: Uri = Uri.EMPTY,
) : LocalData()
