/*
 * Extensions on Fragment, Activity, DialogFragment and View that hide or show the soft keyboard
 * with WindowInsetsControllerCompat, check runtime permissions with ContextCompat, and request
 * permissions through PermissionX. The keyboard helpers differ mainly in which window they act on:
 * the host activity's window, the dialog's window, or the view's own controller. Permission
 * requests all reduce PermissionX's result to one all-granted flag, and requestReadAlbum builds on
 * requestPermission, picking the media permission by platform and target SDK. Most fragment
 * helpers call requireActivity or requireContext, so they throw when the fragment is not attached.
 */
package os.basic.tools.componentsext

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import os.basic.tools.MailBasic
import os.basic.tools.R
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral

/**
 * Description: Fragment扩展
 */


fun Fragment.showKeyboard(editText: EditText, isShow:Boolean) {
    // 获取Activity对应的WindowInsetsControllerCompat实例
    activity?.window?.let {
        // The controller is taken for the activity window with editText as its view; when the
        // fragment has no activity, the let block is skipped and nothing happens.
        val windowInsetsControllerCompat = WindowCompat.getInsetsController(
            it, editText
        )
        // Hiding also clears focus from editText, while showing leaves focus as it is.
        if (isShow) {
            // 显示键盘
            windowInsetsControllerCompat.show(WindowInsetsCompat.Type.ime())
        } else {
            // 隐藏键盘
            windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.ime())
            // 清除焦点
            editText.clearFocus()
        }
    }
}

/**
 * 关闭键盘
 */
fun Activity.closeKeyboard() {
    // 获取当前输入窗口的InsetsController
    val windowInsetsController = WindowInsetsControllerCompat(
        window,
        window.decorView
    )
    // 隐藏键盘
    windowInsetsController.hide(WindowInsetsCompat.Type.ime())
}

/**
 * 关闭键盘
 */
fun Fragment.closeKeyboard() {
    // 获取当前输入窗口的InsetsController
    val windowInsetsController = WindowInsetsControllerCompat(
        requireActivity().window,
        requireActivity().window.decorView
    )
    // This acts on the activity window, so a keyboard shown in a separate dialog window is reached
    // by the DialogFragment overload instead.
    windowInsetsController.hide(WindowInsetsCompat.Type.ime())
}

/**
 * This more specific overload applies when the receiver is typed as DialogFragment. It hides the
 * keyboard through the dialog's own window, or the host activity's window when there is no dialog.
 */
fun DialogFragment.closeKeyboard() {
    // 获取当前输入窗口的InsetsController
    val targetWindow = dialog?.window ?: requireActivity().window
    // The controller is built on the chosen window's decor view, so a dialog's keyboard is hidden
    // through the dialog itself.
    val windowInsetsController = WindowInsetsControllerCompat(
        targetWindow,
        targetWindow.decorView
    )
    windowInsetsController.hide(WindowInsetsCompat.Type.ime())
}

fun View.closeKeyboard(){
    // On API 30 and above the platform controller of this view is used; it can be null, and the
    // safe call then does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowInsetsController = windowInsetsController
        windowInsetsController?.hide(WindowInsetsCompat.Type.ime())
    } else {
        // Below API 30 the compat controller is looked up from the view; a null result likewise
        // makes this a no-op.
        val windowInsetsController = ViewCompat.getWindowInsetsController(this)
        windowInsetsController?.hide(WindowInsetsCompat.Type.ime())
    }
}
/**
 * 判断权限
 */
fun Fragment.hasPermission(permission: String): Boolean {
    // Returns true only when the result is PERMISSION_GRANTED; any other result counts as not
    // granted.
    return ContextCompat.checkSelfPermission(
        requireContext(),
        permission
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 *判断定位权限
 */
fun Fragment.hasLocationPermission(): Boolean {
    // Both fine and coarse location must be granted; a user who grants only approximate location
    // gets false.
    return ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
}


/**
 * 判断读写权限
 */
fun Fragment.checkStoragePermission(): Boolean {
    // From Android 10 upward this returns true without checking; below it, the
    // WRITE_EXTERNAL_STORAGE grant decides.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true
    return ContextCompat.checkSelfPermission(
        requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * 请求权限
 */
fun Fragment.requestPermission(permission: List<String>, callback: (Boolean) -> Unit) {
    // Only allGranted reaches the callback; the granted and denied lists from PermissionX are
    // dropped.
    PermissionX.init(this).permissions(permission).request { allGranted, _, _ ->
        if (allGranted) {
            callback(true)
        } else {
            callback(false)
        }
    }
}
/**
 * 判断权限
 */
fun Activity.hasPermission(permission: String): Boolean {
    // Same check as the fragment version, using the activity itself as the context.
    return ContextCompat.checkSelfPermission(
        this, permission
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * 请求权限
 */
fun FragmentActivity.requestPermission(permission: List<String>, callback: (Boolean) -> Unit) {
    // Same flow as the fragment version, but PermissionX is initialised with the activity.
    PermissionX.init(this).permissions(permission).request { allGranted, _, _ ->
        if (allGranted) {
            callback(true)
        } else {
            callback(false)
        }
    }
}

/**
 * 请求相机权限
 */
fun Fragment.requestCameraPermission(callback: (Boolean) -> Unit) {
    // Requests only CAMERA; the callback gets true only if it is granted.
    PermissionX.init(this).permissions(Manifest.permission.CAMERA)
        .request { allGranted, _, _ ->
            if (allGranted) {
                callback(true)
            } else {
                callback(false)
            }
        }
}

/**
 * 请求读取相册权限
 */
fun Fragment.requestReadAlbum(onFail: () -> Unit = {},onSuccess: () -> Unit) {
    // READ_MEDIA_IMAGES is used only when the device runs Android 13 or later and the app also
    // targets 33 or higher; for example, an app targeting 33 on Android 12 requests
    // READ_EXTERNAL_STORAGE.
    val readAlbumPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && MailBasic.getApplicationContext().applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
        listOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    requestPermission(readAlbumPermissions) {
        if (it) {
            onSuccess()
        } else {
            // On denial, onFail runs first and then a general toast with the album permission tip
            // is shown.
            onFail()
            R.string.open_album_permission_tip.toStringRes().showGeneral()
        }
    }
}

/**
 * 请求读取相册权限列表
 */
fun Fragment.requestReadAlbumPermissionList(): String {
    // Uses the same version and target rule as requestReadAlbum, but only returns the single
    // permission name without requesting it.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && requireContext().applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
        android.Manifest.permission.READ_MEDIA_IMAGES
    } else {
        android.Manifest.permission.READ_EXTERNAL_STORAGE
    }
}
