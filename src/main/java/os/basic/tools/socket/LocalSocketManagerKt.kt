/*
 * Broadcast action and extra names for socket status, plus the status values put in
 * EXTRA_SOCKET_STATUS. JvmName sets the Java class name for these constants.
 */
@file:JvmName("LocalSocketManagerKt")

package os.basic.tools.socket

const val ACTION_SOCKET_STATUS = "ACTION_SOCKET_STATUS"
const val EXTRA_SOCKET_STATUS = "EXTRA_SOCKET_STATUS"
const val EXTRA_SOCKET_MESSAGE = "EXTRA_SOCKET_MESSAGE"


const val SOCKET_CONNECT_ERROR = "SOCKET_CONNECT_ERROR"
/**
 * Receivers must compare against the constants, since some values differ from their names.
 */
const val SOCKET_CONNECT_SUCCESS = "SOCKET_CONNECT"
const val SOCKET_CONNECT_TIMEOUT = "SOCKET_CONNECT_TIMEOUT"
const val SOCKET_DISCONNECT = "SOCKET_DISCONNECT"
const val SOCKET_EVENT_CONNECTING = "SOCKET_EVENT_CONNECTING"
const val SOCKET_ON_MESSAGE_RECEIVER = "SOCKET_ON_MESSAGE_RECEIVER"
const val SOCKET_PREPARE_CONNECT = "SOCKET_PREPARE_CONNECT"
const val SOCKET_RETRY_CONNECT = "SOCKET_ON_RETRY_CONNECT"
