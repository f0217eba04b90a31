/*
 * Holds one channel option as label, value and description, plus a mutable isSelected flag
 * starting false.
 */
package os.basic.model.resp.store

import com.google.gson.annotations.Expose

data class SettingsChannelsResp(
    val description: String,
    val label: String,
    val value: String,
    @Expose(serialize = false, deserialize = false)
    var isSelected: Boolean = false,    //Expose 注解，不参与gson解析
)
