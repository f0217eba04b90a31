@file:JvmName("LocalMediaSelectSheetKt")

package os.mall.helper.page.dialog.sheet

/**
 * Blank input gives an empty string. Otherwise the preview prefix is removed wherever it appears.
 */
fun String.requestOriginalUrl(): String {
    return if (isBlank()) ""
    else replace("https://sdk.shop-service.example/archive-server/resource/document/preview/", "")
}
