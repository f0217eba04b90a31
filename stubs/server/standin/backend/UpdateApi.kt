/*
 * Backend stand-in, app update endpoints: the version check (AppUpdateResp of the newest release above the version
 * asked, or no data) and the download of that release's APK, a small zip the stand-in makes itself.
 */
package standin.backend

import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

private fun Release.apkName() = "mall-helper-$versionName.apk"

private fun Release.apk(): ByteArray = ByteArrayOutputStream().also { bytes ->
    ZipOutputStream(bytes).use { zip ->
        zip.putNextEntry(ZipEntry("standin.txt").apply { time = 0 }) // a fixed time: the same bytes at every download
        zip.write("os.mall.helper $versionName ($versionCode), made by the backend stand-in\n${notes.joinToString("\n")}".toByteArray())
        zip.closeEntry()
    }
}.toByteArray()

internal fun BackendStandIn.updateApi() {
    route("GET", "/settings-server/helper/version/check/{version}", auth = false) {
        val asked = param("version").toIntOrNull() ?: fail(Codes.BAD_REQUEST, "版本号不正确")
        val newer = standIn.state.releases.filter { it.versionCode > asked }.sortedBy { it.versionCode }
        val latest = newer.lastOrNull() ?: return@route null
        mapOf(
            "name" to latest.apkName(),
            "versionCode" to latest.versionCode,
            "versionName" to latest.versionName,
            // forced when any skipped release is; the notes of every newer release, the newest first
            "force" to newer.any { it.force },
            "description" to newer.reversed().flatMap { it.notes }.joinToString(";"),
            "download" to "${standIn.url}/settings-server/helper/version/download/${latest.apkName()}",
        )
    }

    route("GET", "/settings-server/helper/version/download/{file}", auth = false) {
        val release = standIn.state.releases.find { it.apkName() == param("file") }
        if (release == null) Raw("no such file".toByteArray(), "text/plain", 404)
        else Raw(release.apk(), "application/vnd.android.package-archive")
    }
}
