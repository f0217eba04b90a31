package os.basic.tools.componentsext

/**
 * 文件返回结果
 *
 *
 * @property path:String  文件路径
 * @property isDeleted:Boolean 文件删除状态
 * @property isDirectory:Boolean 删除的目标是否是文件夹
 */
data class FileResult(
    val path: String = "",
    val isDeleted: Boolean = false,
    val isDirectory: Boolean = false,
)
