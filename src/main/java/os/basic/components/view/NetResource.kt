/*
 * Network call state: success carrying data, loading, or an error with a code and a message.
 */
package os.basic.components.view

sealed class NetResource<out T> {
    data class Success<out T>(val data: T) : NetResource<T>()
    object Loading : NetResource<Nothing>()
    data class Error(val code: String, val message: String) : NetResource<Nothing>()
}
