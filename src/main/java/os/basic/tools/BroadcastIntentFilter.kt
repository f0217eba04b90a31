/*
 * String action names for token broadcasts; the invalid-token action's value drops the ACTION_
 * prefix its siblings carry.
 */
package os.basic.tools

//获取token
const val ACTION_TOKEN : String = "ACTION_TOKEN"

//获取token状态
const val ACTION_TOKEN_STATUS : String = "ACTION_TOKEN_STATUS"

//刷新token
const val ACTION_REFRESH_TOKEN : String = "ACTION_REFRESH_TOKEN"

const val ACTION_TOKEN_INVALID : String = "TOKEN_INVALID"
