/*
 * Holds a user account record as a kind of HomeData; every field has a default, so it can be built
 * with no arguments. isConnect is the only mutable field, and Gson skips it only when Gson is set
 * to honor @Expose.
 */
package os.basic.model.resp

import com.google.gson.annotations.Expose

import os.basic.model.bean.HomeData

data class UserInfoDetail(
    val dataId: String = "",
    val userAdmin: Boolean = false,
    val userMobile: String = "",
    val userName: String = "",
    val userNickName: String = "",
    val userRegisterChannel: String = "",
    val userRegisterChannelName: String = "",
    val userRegisterTime: String = "",
    val userStatus: Int = -1,
    val userStatusName: String = "",
    @Expose(deserialize = false, serialize = false)
    var isConnect: Boolean = false
) : HomeData()
