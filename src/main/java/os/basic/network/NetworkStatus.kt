package os.basic.network

/** The states of one request, as NetworkHelper.createRequest emits them and asNetworkRes reads them. */
sealed class NetworkStatus<out T> {
    object Uninitialized : NetworkStatus<Nothing>()
    object Loading : NetworkStatus<Nothing>()
    data class Success<T>(val data: T) : NetworkStatus<T>()
    object Empty : NetworkStatus<Nothing>()
    data class Error(val exception: Throwable) : NetworkStatus<Nothing>()
}
