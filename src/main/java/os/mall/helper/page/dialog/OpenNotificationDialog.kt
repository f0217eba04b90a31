/*
 * Asks the user whether to turn on notifications and stores the answer as a boolean under
 * IS_OPEN_NOTIFICATION. If the user accepts, it opens the system notification settings screen for
 * this app. initView wires the two buttons. The confirm button saves true, dismisses the dialog,
 * then builds and starts the settings intent. The other button only saves false and dismisses.
 * Tapping outside does not close the dialog, so one of the two buttons has to be used.
 */
package os.mall.helper.page.dialog

import android.content.Intent
import android.os.Build
import android.provider.Settings
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.view.BaseDialogFragment
import os.basic.tools.datastore.DataStoreInstance
import os.mall.helper.R
import os.mall.helper.databinding.OpenNotificationDialogBinding

class OpenNotificationDialog :
    BaseDialogFragment<OpenNotificationDialogBinding>(R.layout.open_notification_dialog) {

    override val binding: OpenNotificationDialogBinding by viewBinding(CreateMethod.BIND)

    override val isClickBackgroundDismiss: Boolean = false

    override fun initView() {
        binding.confirmButton.setOnClickListener {
            DataStoreInstance.saveSyncBooleanData("IS_OPEN_NOTIFICATION", true)
            dismiss()
            guideOpenSuspensionNotification()
        }
        binding.noDeedBtn.setOnClickListener {
            DataStoreInstance.saveSyncBooleanData("IS_OPEN_NOTIFICATION", false)
            dismiss()
        }

    }

    companion object {
        private const val LOW_VERSION_SETTING_ACTION = "android.settings.APP_NOTIFICATION_SETTINGS"
        private const val LOW_VERSION_APP_PACKAGE = "app_package"
        private const val LOW_VERSION_UID = "app_uid"
    }

    /**
     * 引导打开悬浮通知
     */
    private fun guideOpenSuspensionNotification() {
        val intent = Intent()
        // On API 26 and up, the package name goes into Settings.EXTRA_APP_PACKAGE. Below that, the
        // package name and the uid go into the app_package and app_uid extras. Both branches use
        // the same action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // android 8.0引导
            intent.action = LOW_VERSION_SETTING_ACTION
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            intent.action = LOW_VERSION_SETTING_ACTION
            intent.putExtra(LOW_VERSION_APP_PACKAGE, requireContext().packageName)
            intent.putExtra(
                LOW_VERSION_UID, requireContext().applicationInfo?.uid
            )
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        requireContext().startActivity(intent)
    }
}
