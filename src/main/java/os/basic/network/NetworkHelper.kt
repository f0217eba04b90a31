package os.basic.network

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import os.basic.model.BaseResp
import os.basic.tools.e

object NetworkHelper {

    /** Logs what a request coroutine throws instead of letting it crash the app. */
    val coroutineException = CoroutineExceptionHandler { _, throwable ->
        e("${throwable.javaClass.simpleName}: ${throwable.message}", "NetworkHelper")
    }

    /**
     * Runs the request on the IO dispatcher: Loading first, then Success with the answer, Empty when there is none,
     * or Error with what it threw.
     */
    fun <T> createRequest(transform: suspend () -> BaseResp<T>?): Flow<NetworkStatus<BaseResp<T>>> = flow {
        emit(NetworkStatus.Loading)
        val resp = transform()
        emit(if (resp == null) NetworkStatus.Empty else NetworkStatus.Success(resp))
    }.catch { emit(NetworkStatus.Error(it)) }.flowOn(Dispatchers.IO)
}
