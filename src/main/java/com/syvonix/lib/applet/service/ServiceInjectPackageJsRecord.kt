/*
 * Groups a key, package script strings and a string callback.
 */
package com.syvonix.lib.applet.service

import android.webkit.ValueCallback

data class ServiceInjectPackageJsRecord(
    val key: String,
    val packageJss: List<String>,
    val valueCallback: ValueCallback<String>
)
