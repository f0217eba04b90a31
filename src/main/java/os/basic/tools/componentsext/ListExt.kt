package os.basic.tools.componentsext

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import os.basic.tools.MailBasic
import java.io.File

/**
 * Description: 集合扩展
 */

/**
 * 扩展函数将可空的 List 转换为非空的 List
 * 如果原始值为 null，则返回一个空集合
 *
 * @return 非空的 List<T>
 */
fun <T> List<T>?.safely(): List<T> {
    return this ?: emptyList()
}

/**
 * 将 Uri 列表转换为 MultipartBody.Part 列表
 *
 * @return MultipartBody.Part 列表，用于文件上传
 */
fun List<Uri>.toMultipartBody(): List<MultipartBody.Part> {
    val partList = mutableListOf<MultipartBody.Part>()
    // Each Uri's path is used directly as a filesystem path and must be non-null, since a null
    // path throws. Every part shares the form field name "image".
    forEach {
        // 创建需要上传的文件
        val file = File(it.path!!)
        // 为文件创建RequestBody实例
        val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        // MultipartBody.Part借助文件名完成最终的上传
        val filePart = MultipartBody.Part.createFormData(
            "image", file.name, requestBody
        )
        partList.add(filePart)
    }
    return partList
}

/**
 * 扩展函数，将 Uri 转换为 MultipartBody.Part 对象。
 * 如果 Uri 对应的文件不存在，则返回 null。
 *
 * @return MultipartBody.Part 对象，如果文件不存在则返回 null。
 */
fun Uri.toMultipartBody(): MultipartBody.Part? {
    // Null when the Uri cannot be resolved to a file. Unlike the list version, the part uses field
    // name "file" and type image/jpg.
    val uriToFile = this.uriToFile()

    // 创建 RequestBody 对象，如果文件不存在则为 null
    val requestBody = uriToFile?.let { file ->
        file.asRequestBody("image/jpg".toMediaTypeOrNull())
    }

    // 创建 MultipartBody.Part 对象，如果 requestBody 为 null 则返回 null
    return requestBody?.let {
        MultipartBody.Part.createFormData("file", uriToFile?.name,it)
    }
}

/**
 * 扩展函数，用于获取 Uri 对应图片的宽度和高度。
 *
 * @param contentResolver 用于访问内容提供者数据的 ContentResolver 实例。
 * @return 返回图片的宽度和高度对（Pair），如果无法获取则返回 null。
 */
fun Uri.getImageDimensions(contentResolver: ContentResolver): Pair<Int, Int>? {
    // 查询图片的宽度和高度
    contentResolver.query(this, null, null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks WIDTH or
            // HEIGHT, rather than returning null.
            val widthColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH)
            val heightColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT)
            val width = cursor.getInt(widthColumnIndex)
            val height = cursor.getInt(heightColumnIndex)
            return Pair(width, height)
        }
    }
    // Reached for a null cursor or an empty result.
    return null
}

/**
 * 扩展函数，将 Uri 转换为 File 对象
 *
 * @return 返回 Uri 对应的 File 对象，如果无法转换则返回 null
 */
fun Uri.uriToFile(): File? {
    // 定义查询参数，选择 MediaStore.Images.ImageColumns.DATA 列
    val projection = arrayOf(MediaStore.Images.ImageColumns.DATA)
    val uri = this
    // 查询 ContentProvider 中与 Uri 相关的数据
    MailBasic.getApplicationContext().contentResolver.query(uri, projection, null, null, null)
        ?.use { cursor ->
            // 如果查询到数据，获取文件的绝对路径
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
            if (!cursor.moveToFirst()) return null
            // The DATA value of the first row is taken as the file path.
            val path = cursor.getString(columnIndex) ?: return null

            // 返回文件对象
            return File(path)
        }
    // 如果无法转换，返回 null
    return null
}

@JvmName("safelyOf")
fun <T> safely(list: List<T>?): List<T> = list.safely()
