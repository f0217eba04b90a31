/*
 * Shows the notes of an app update and lets the user either download the APK through the shared
 * foreground service or install a copy already found in the external cache directory. initView
 * registers a listener with ServiceManager.service, and its callbacks drive the submit button, the
 * progress bar, downloadStatus and apkFile. onDestroyView takes that listener back. onResume and
 * onPause toggle appInForeground, which decides whether progress callbacks touch the progress text
 * and bar.
 */
package os.mall.helper.page.dialog

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import os.basic.components.adapter.UpdateTipAdapter
import os.basic.components.view.BaseDialogFragment
import os.basic.model.AppUpdateResp
import os.basic.tools.e
import os.basic.tools.toJson
import os.basic.tools.toColorRes
import os.basic.tools.toStringRes
import os.basic.tools.componentsext.fromJsonToObject
import os.basic.tools.componentsext.isFileExists
import os.basic.tools.toast.showGeneral
import os.basic.tools.toast.showToast
import os.mall.helper.R
import os.mall.helper.databinding.DownLoadDialogBinding
import os.mall.helper.service.AppForegroundService
import os.mall.helper.service.ServiceManager

class DownloadDialog() :
    BaseDialogFragment<DownLoadDialogBinding>(R.layout.down_load_dialog) {

    // The update is kept in the arguments, so the dialog the system rebuilds after a restart
    // shows the same update.
    constructor(appUpdateResp: AppUpdateResp) : this() {
        arguments = bundleOf(APP_UPDATE to appUpdateResp.toJson())
    }

    /**
     * Parsed on first use; the two non-null assertions throw if the arguments lack the APP_UPDATE
     * string or it does not parse, so the dialog must be built through the secondary constructor.
     */
    private val appUpdateResp by lazy { requireArguments().getString(APP_UPDATE)!!.fromJsonToObject<AppUpdateResp>()!! }

    override val binding: DownLoadDialogBinding by viewBinding(CreateMethod.BIND)

    override val isClickBackgroundDismiss: Boolean = false

    /**
     * Set either in initView when the cached APK already exists or by onSuccess; the submit button
     * installs it.
     */
    var apkFile: File? = null

    private lateinit var updateTipAdapter: UpdateTipAdapter
    var appInForeground = false//App是否在前台

    enum class DownloadStatus {
        Nothing, START, FAILURE, SUCCESS
    }

    // The listener this dialog hands the service; it is taken back when the view goes.
    private var downloadListener: AppForegroundService.OnDownloadListener? = null

    /**
     * Holds only the outcome of the latest download callback: onSuccess sets it true and onFailure
     * sets it false.
     */
    var isDownLoadSuccess = false
    /**
     * Nothing until a download starts; the cancel button reads this to block dismissal while it is
     * START.
     */
    var downloadStatus = DownloadStatus.Nothing

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Null when there is no external cache directory, and then no cached APK is looked for.
        val path = requireContext().externalCacheDir?.path
        // The expected APK path is the cache path plus "/" and the update name, e.g. name "a.apk"
        // gives ".../cache/a.apk".
        val file: String? = path?.plus("/${appUpdateResp.name}")
        val dialog = this
        binding.apply {

            //不是强制更新 取消展示
            cancelBtn.isVisible = !appUpdateResp.force
            updateTipAdapter = UpdateTipAdapter()
            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = updateTipAdapter
            }

            e(appUpdateResp.description, "打印内容")

            // Each ";"-separated part becomes one tip row, e.g. "Fix bugs;Faster" gives two rows.
            if (appUpdateResp.description.contains(";")) {
                val updateTips = appUpdateResp.description.split(";")
                updateTipAdapter.submitList(updateTips)
            } else {
                updateTipAdapter.submitList(listOf(appUpdateResp.description))
            }


            // Kept so onFailure can put back the button's original label.
            val submitText = submitBtn.text
            if (file != null) {
                // An already downloaded APK turns the button into an install button without
                // downloading again.
                if (file.isFileExists()) {
                    showToast(toStringRes(R.string.apk_exists_tip))
                    submitBtn.text = toStringRes(R.string.app_update_install)
                    submitBtn.isClickable = true
                    apkFile = File(file)
                }
            }
            // If the service is not running, no listener is registered and this dialog gets no
            // download callbacks.
            ServiceManager.service?.addDownloadListener(object :
                AppForegroundService.OnDownloadListener {

                override suspend fun onStart() {

                    progressBar.isVisible = true
                    submitBtn.text = toStringRes(R.string.update_started)

                    submitBtn.isClickable = false
                    dialog.downloadStatus = DownloadStatus.START

                    submitBtn.setBackgroundColor(toColorRes(R.color.disable_blue))

                    showToast(toStringRes(R.string.down_loading))

                }

                override suspend fun onFailure(e: Exception) {
                    dialog.isDownLoadSuccess = false
                    dialog.downloadStatus = DownloadStatus.FAILURE
                    withContext(Dispatchers.Main) {
                        binding.submitBtn.text = submitText
                        binding.submitBtn.isClickable = true
                        binding.submitBtn.setBackgroundColor(
                            toColorRes(
                                os.basic.components.R.color.blue3
                            )
                        )
                    }
                }

                override suspend fun onSuccess(file: File) {
                    withContext(Dispatchers.Main) {
                        dialog.isDownLoadSuccess = true
                        binding.submitBtn.text = toStringRes(R.string.app_update_install)
                        binding.submitBtn.isClickable = true
                        dialog.downloadStatus = DownloadStatus.SUCCESS
                        binding.submitBtn.setBackgroundColor(
                            toColorRes(
                                os.basic.components.R.color.blue3
                            )
                        )
                        dialog.apkFile = file
                    }

                }

                override suspend fun onDownLoading(process: Float) {
                    withContext(Dispatchers.Main) {
                        if (dialog.appInForeground) {
                            // Formats the percentage with two decimals, e.g. 42.567 shows
                            // "42.57%", while the bar gets 42 because toInt truncates.
                            binding.progressTxt.text = "${String.format("%.2f", process)}%"
                            binding.progressBar.progress = process.toInt()
                        }
                    }
                }

            }.also { downloadListener = it })

            cancelBtn.setOnClickListener {
                // Only the START state refuses to close; Nothing, FAILURE and SUCCESS all dismiss.
                if (dialog.downloadStatus == DownloadStatus.START) {
                    showGeneral(toStringRes(R.string.down_loading_tip))
                    return@setOnClickListener
                }
                dialog.dismiss()
            }

            submitBtn.setOnClickListener {

                // The path is rebuilt on each click, so a file that appeared or vanished since
                // initView is seen.
                val savePath: String? = dialog.requireContext().externalCacheDir?.path?.plus("/${dialog.appUpdateResp.name}")

                savePath?.let {
                    // With no file at the path, the click starts a download from the update's
                    // download field and stops there; install happens on a later click once the
                    // file exists.
                    if (!savePath.isFileExists()) {
                        ServiceManager.service?.downLoad(dialog.appUpdateResp.download)
                        return@setOnClickListener
                    }

                    // Install runs only if apkFile was set, either in initView or by onSuccess.
                    dialog.apkFile?.let { apk ->
                        ServiceManager.service?.installApk(apk)
                    }
                }

            }
        }
    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView so the service no longer calls into this dialog's
        // binding after its view is gone.
        downloadListener?.let { ServiceManager.service?.removeDownloadListener(it) }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // From here on, progress callbacks update the progress text and bar again.
        appInForeground = true
    }

    override fun onPause() {
        super.onPause()
        // While paused, progress values are dropped; the next callback after resuming shows the
        // current value.
        appInForeground = false
    }

    companion object {
        private const val APP_UPDATE = "APP_UPDATE"
    }
}
