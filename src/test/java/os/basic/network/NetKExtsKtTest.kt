/*
 * Exercises NetworkHelper.createRequest followed by asNetworkRes. That chain turns a BaseResp, a
 * null result or a thrown exception into onSuccess with the data, or onFail with a code and
 * message. The outcome helper folds both callbacks into one string, so each case is a single
 * equality check. The tests use the AppTesting backend to see which codes toast, and what a
 * refused token does to the stored token and to tokenInvalidity.
 */
package os.basic.network

import java.io.IOException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.basic.model.BaseResp
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.datastore.DataStoreKeys
import os.mall.helper.testing.AppTesting

@RunWith(RobolectricTestRunner::class)
class NetKExtsKtTest {

    /** What asNetworkRes reported for the request: "ok:data" or "code:message". */
    private fun <T : Any> outcome(request: suspend () -> BaseResp<T>?): String = runBlocking {
        var result = ""
        NetworkHelper.createRequest(request).asNetworkRes(
            onSuccess = { result = "ok:$it" },
            onFail = { code, message -> result = "$code:$message" },
        )
        result
    }

    @Test
    fun theBusinessCodeDecidesSuccessOrFailureAndOnlyTheErrorCodeToasts() {
        AppTesting.backend()
        assertEquals("ok:data", outcome { BaseResp("000000", "操作成功", "data") })
        assertEquals("05001:租户不存在", outcome { BaseResp("05001", "租户不存在", "data") })
        assertNull(AppTesting.lastToast())
        assertEquals("999999:服务异常", outcome { BaseResp("999999", "服务异常", "data") })
        assertEquals("服务异常", AppTesting.lastToast())
    }

    @Test
    fun aRefusedTokenIsClearedAndSignalled() = runBlocking {
        val backend = AppTesting.backend()
        AppTesting.storeLogin(backend)
        backend.reset() // the server forgets the session
        // UNDISPATCHED runs the collector up to its first suspension straight away, so it is
        // already collecting tokenInvalidity when the request below is made.
        val signal = async(start = CoroutineStart.UNDISPATCHED) { tokenInvalidity.first() }
        assertEquals("04003:登录信息失效，请重新登录", outcome { ApiFactory.httpSdkService.requestUserInfoDetail() })
        assertEquals(false, signal.await())
        assertEquals("", DataStoreInstance.readStringData(DataStoreKeys.TOKEN))
    }

    @Test
    fun anEmptyResultAndAnIoErrorFailWithTheirCodes() {
        // The type argument is given explicitly because a lambda that only returns null or only
        // throws gives T nothing to infer from.
        assertEquals("-1:result is null", outcome<String> { null })
        assertEquals("${NetworkRepErrorParser.NO_CONNECTION}:网络异常：reset", outcome<String> { throw IOException("reset") })
    }
}
