/*
 * Deletes the .apk files directly inside a directory, without recursion, and reports one
 * FileResult per file.
 */
package os.basic.tools.componentsext

import java.io.File

/**
 * 删除文件根目录下的Apk文件集合
 *
 * @return 成功后返回成功或者失败
 */
fun File.deleteApkFile(): List<FileResult> {
    // A non-directory gives one default FileResult with an empty path; a null listFiles result
    // gives an empty list.
    if (isDirectory.not()) return listOf(FileResult())
    return listFiles { file ->
        file.isFile && file.name.endsWith(".apk")
    }?.mapNotNull {
        if (it.delete()) {
            FileResult(
                path = it.absolutePath,
                isDeleted = true,
                isDirectory = true
            )
        } else {
            FileResult(
                path = it.absolutePath,
                isDeleted = false,
                isDirectory = true
            )
        }
    } ?: emptyList()
}
