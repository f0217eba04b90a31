/*
 * Turns a flow of NetworkStatus-wrapped BaseResp values into callbacks. Each status is logged,
 * then sent to onLoading, onSuccess or onFail according to its subtype and, when the transport
 * succeeded, according to the server's result code. On a session-ended code it also pushes false
 * into the shared tokenInvalidity flow and blanks the stored token before failing, so observers
 * learn of it even if the caller ignores onFail.
 */
package os.basic.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import os.basic.model.BaseResp
import os.basic.tools.d
import os.basic.tools.e
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.toast.showToastOnMain

/**
 * The last event is replayed, so a session end found before MainActivity collects (its first
 * requests) still reaches it; MainActivity emits null once it has logged out.
 */
@get:JvmName("tokenInvalidityFlow")
val tokenInvalidity = MutableSharedFlow<Boolean?>(replay = 1)

suspend fun <T : Any> Flow<NetworkStatus<BaseResp<T>>>.asNetworkRes(
    onLoading: suspend () -> Unit = {},
    onSuccess: suspend (data: T?) -> Unit,
    onFail: suspend (code: String, message: String) -> Unit,
) {
    // collect suspends until the upstream flow completes, so this call returns only after the last
    // status has been dispatched; Uninitialized runs no callback at all.
    collect { res ->
        when (res) {
            is NetworkStatus.Loading -> {
                "请求中：".d("NetKHelper>>>>>")
                onLoading()
            }

            is NetworkStatus.Uninitialized -> e("请求未初始化", "NetKHelper>>>>>")

            is NetworkStatus.Success -> {
                // 返回成功，但还要判断数据是否有效
                e("请求成功: ${res.data}", "NetKHelper>>>>>")
                // Transport success is not enough: only code "000000" reaches onSuccess, and the
                // data it passes may still be null.
                val resultCode = res.data.code
                when (resultCode) {
                    "000000" -> { // 请求数据成功
                        onSuccess(res.data.data)
                    }

                    "04003" -> {
                        // 登录信息失效，通知并清除本地token
                        tokenInvalidity.emit(false)
                        // With TOKEN blank, the request interceptor sends an empty token header
                        // and skips its expiry check on later calls.
                        DataStoreInstance.saveSyncStringData("TOKEN", "")
                        onFail(resultCode, "登录信息失效，请重新登录")
                    }

                    "999999" -> {
                        // 弹出提示后按失败处理
                        res.data.desc.showToastOnMain()
                        onFail(resultCode, res.data.desc)
                    }

                    else -> {
                        // 错误
                        onFail(resultCode, res.data.desc)
                    }
                }
            }

            is NetworkStatus.Empty -> { // 请求结果为空
                e("数据为空: ", "NetKHelper>>>>>")
                // Empty carries no server code, so "-1" is passed as the failure code.
                onFail("-1", "result is null")
            }

            is NetworkStatus.Error -> {
                // 请求异常
                val netThrowable = NetworkRepErrorParser.getThrowable(res.exception)
                e(
                    "请求失败: code--> ${netThrowable.code} message--> ${netThrowable.message}",
                    "NetKHelper>>>>>"
                )
                // The exception is mapped first so the caller gets a code and message; the numeric
                // code is turned into a string to match the other branches.
                onFail(netThrowable.code.toString(), netThrowable.message)
            }
        }
    }
}

/**
 * Returns the same replaying flow as tokenInvalidity.
 */
fun getTokenInvalidity(): MutableSharedFlow<Boolean?> = tokenInvalidity
