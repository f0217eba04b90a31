package os.mall.helper.page.fragment.camera

import androidx.camera.video.VideoRecordEvent

// 获取名字的扩展
val VideoRecordEvent.name: String
    get() = when (this) {
        is VideoRecordEvent.Status -> "Status"
        is VideoRecordEvent.Start -> "Started"
        is VideoRecordEvent.Finalize -> "Finalized"
        is VideoRecordEvent.Pause -> "Paused"
        is VideoRecordEvent.Resume -> "Resumed"
        else -> "Error(Unknown)"
    }
