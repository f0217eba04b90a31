/*
 * Downloads a URL into a given directory, one coroutine per call on the IO dispatcher, reporting
 * progress through a listener. The coroutine checks the directory, calls onStart and hands the
 * request to a shared OkHttp client. The response is handled on an OkHttp thread: a file already
 * present under the URL's last path segment is reported at once; otherwise the body streams into a
 * ".temp" file, which is renamed when complete. Listener callbacks therefore arrive on background
 * threads.
 */
package os.basic.tools.download

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * 简易下载工具，可根据需求自行修改
 */
object DownloadManager {

    /**
     * One client is shared by every download and built on first use.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient()
    }

    private val scope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.IO)
    }

    /**
     * 根据url下载文件 保存位置为 [savePath]
     */
    fun download(url: String, savePath: File, downLoadStateListener: DownLoadStateListener) {
        scope.launch {
            // 保证savePath存在且是文件夹类型
            if (savePath.exists().not() || savePath.isDirectory.not()) {
                cancel("$savePath isn't exists or directory")
                downLoadStateListener.onFailure(IOException("$savePath isn't exists or directory"))
                return@launch
            }

            val request = Request.Builder().url(url).build()

            downLoadStateListener.onStart()

            // enqueue returns at once, so the coroutine ends before the response arrives.
            okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    downLoadStateListener.onFailure(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    var inputStream: InputStream? = null
                    var fos: FileOutputStream? = null

                    try {
                        var len = 0
                        val buf = ByteArray(8 * 1024)
                        val targetFile = File(savePath, getNameFromUrl(url))

                        // An existing file is reported as success without sending its data again
                        // or checking the HTTP status.
                        if (targetFile.exists()) {
                            downLoadStateListener.onSuccess(targetFile)
                        } else {
                            if (!response.isSuccessful) {
                                throw IOException("HTTP ${response.code}")
                            }
                            // Bytes go to a temporary name first, so a partial download never sits
                            // under the final name.
                            val file = File(savePath, getNameFromUrl(url) + ".temp")
                            // If the length is unknown, total is not positive and no progress is
                            // reported. For example, 2048 of 8192 bytes gives 25.0.
                            val total = response.body?.contentLength() ?: 0L
                            var sum = 0
                            fos = FileOutputStream(file)
                            inputStream = response.body?.byteStream()
                            // len takes each read count, or -1 when there is no stream, and the
                            // loop ends at end of stream.
                            while (inputStream?.read(buf).also { len = it ?: -1 } != -1) {
                                fos.write(buf, 0, len)
                                sum += len
                                if (total > 0) {
                                    val process = (sum * 100.0f) / total
                                    downLoadStateListener.onDownLoading(process)
                                }
                            }
                            fos.flush()
                            if (!file.renameTo(targetFile)) {
                                throw IOException("Unable to rename $file to $targetFile")
                            }
                            downLoadStateListener.onSuccess(targetFile)
                            file.delete()
                        }
                    } catch (ex: Exception) {
                        downLoadStateListener.onFailure(ex)
                    } finally {
                        try {
                            inputStream?.close()
                            fos?.close()
                            // Close errors are only printed, so they never reach the listener.
                            response.body?.close()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }

            })

        }
    }

    // 根据url获取文件名
    private fun getNameFromUrl(url: String): String {
        return url.substring((url.lastIndexOf("/") + 1))
    }


    interface DownLoadStateListener {

        fun onStart()

        /**
         * @param process 文件下载进度[0-100]
         */
        fun onDownLoading(process: Float)

        fun onSuccess(file: File)

        fun onFailure(e: Exception)
    }
}
