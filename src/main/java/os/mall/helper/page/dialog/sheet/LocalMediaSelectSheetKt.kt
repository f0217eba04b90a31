@file:JvmName("LocalMediaSelectSheetKt")

package os.mall.helper.page.dialog.sheet

/**
 * Blank input gives an empty string. Otherwise the preview URL is cut down to the document id that
 * follows its path, whichever host serves it; any other text stays as it is.
 */
fun String.requestOriginalUrl(): String {
    return if (isBlank()) ""
    else substringAfter("/archive-server/resource/document/preview/")
}
