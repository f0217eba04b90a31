/*
 * String constants that serve as keys for stored values. Each value is spelled exactly like its
 * constant name, so every key here is distinct.
 */
package os.basic.tools.datastore

/**
 * 数据存储的Key集合类
 */
object DataStoreKeys {
    /**
     * Changing a value changes the key it looks up, so data saved under the old string would no
     * longer be found.
     */
    const val REFRESH = "REFRESH"
    const val IS_AGREE_PRIVACY_POLICY = "IS_AGREE_PRIVACY_POLICY"
    const val IS_SHOW_PRIVACY_POLICY_DIALOG = "IS_SHOW_PRIVACY_POLICY_DIALOG"
    const val IS_LOGIN_SUCCESS = "IS_LOGIN_SUCCESS"
    const val TOKEN = "TOKEN"
    const val TENANT_NAME = "TENANT_NAME"
    const val MEMBER = "MEMBER"
    const val TENANT = "TENANT"

    // 存储用户选择的地址的key
    const val LOCATION_SELECT_KEY = "LOCATION_SELECT_KEY"

    // 存储用户操作权限的key
    const val IS_OPERATE_ALBUM_PERMISSION = "IS_OPERATE_ALBUM_PERMISSION"
    const val IS_OPERATE_CAMERA_PERMISSION = "IS_OPERATE_CAMERA_PERMISSION"
    const val IS_OPERATE_LOCATION_PERMISSION = "IS_OPERATE_LOCATION_PERMISSION"
    const val IS_OPERATE_STORAGE_PERMISSION = "IS_OPERATE_STORAGE_PERMISSION"


    // 上传图片的id
    const val UPLOAD_IMAGE_ID = "UPLOAD_IMAGE_ID"

    const val HISTORY_PRODUCT_KEY = "HISTORY_PRODUCT_KEY"
    const val HISTORY_KEY = "HISTORY_KEY"


    const val IS_OPEN_NOTIFICATION = "IS_OPEN_NOTIFICATION"
}
