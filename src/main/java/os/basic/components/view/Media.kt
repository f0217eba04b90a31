/*
 * One media item: its Uri, whether it is a video, and a Long date.
 */
package os.basic.components.view

import android.net.Uri

data class Media(
    val uri: Uri,
    val isVideo: Boolean,
    val date: Long
)
