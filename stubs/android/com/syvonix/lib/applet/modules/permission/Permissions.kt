// Stand-in for the mini-program runtime's permission helpers (not the runtime itself): no system prompt is shown.
package com.syvonix.lib.applet.modules.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

fun isPermissionGranted(context: Context, permission: String): Boolean =
    context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

/** Granted permissions go to [onGranted]; without a prompt to ask, any missing one goes to [onDenied]. */
fun checkPermissions(
    activity: Activity,
    permissions: Array<String>,
    onGranted: () -> Unit,
    onShowRationale: (() -> Unit)?,
    onDenied: () -> Unit,
    onDisabled: () -> Unit
) {
    if (permissions.all { isPermissionGranted(activity, it) }) onGranted() else onDenied()
}
