package os.basic.model

/**
 * A newer app version: name is the APK's file name, force hides Cancel, description holds ";"-separated notes and
 * download the APK's URL.
 */
data class AppUpdateResp(
    val name: String,
    val force: Boolean,
    val description: String,
    val download: String
)
