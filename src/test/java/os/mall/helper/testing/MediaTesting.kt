package os.mall.helper.testing

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.widget.TextView
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import os.basic.tools.R

/**
 * Robolectric has no media provider: this one keeps the rows the app reads (id, name, file path, size, folder)
 * in memory under MediaStore's authority, for every volume alike, and opens the files of the rows. A selection
 * is at most "column LIKE ?" with a trailing %; rows come newest first when sorted by date.
 */
class TestMediaStore : ContentProvider() {
    private val rows = mutableListOf<ContentValues>()
    private val columns = listOf("_id", "_display_name", "_data", "width", "height", "relative_path", "mime_type", "date_added")

    override fun onCreate(): Boolean = true

    private fun select(uri: Uri, selection: String?, args: Array<out String>?): List<ContentValues> = rows.filter { row ->
        val id = uri.lastPathSegment?.toLongOrNull()
        (id == null || row.getAsLong("_id") == id) && (selection == null ||
            row.getAsString(selection.substringBefore(" LIKE ?").trim()).orEmpty().startsWith(args!![0].removeSuffix("%")))
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val names = projection ?: columns.toTypedArray()
        val found = select(uri, selection, args).let { if (sort?.endsWith("DESC") == true) it.reversed() else it }
        return MatrixCursor(names).apply { found.forEach { row -> addRow(names.map { row.get(it) }) } }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = rows.size + 1L
        val row = ContentValues(values).apply {
            put("_id", id)
            put("date_added", id)
            if (getAsString("_data") == null) put("_data", File(context!!.cacheDir, "media/$id").path)
        }
        rows += row
        return ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int =
        select(uri, selection, args).onEach { it.putAll(values) }.size

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int =
        select(uri, selection, args).also { rows.removeAll(it) }.size

    override fun getType(uri: Uri): String = "image/jpeg"

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = File(select(uri, null, null).single().getAsString("_data")).apply { parentFile?.mkdirs() }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    companion object {
        fun install(): TestMediaStore = Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)

        /** A picture put in the album (in folder, a relative path), as a camera or download would leave it: the file and its row. */
        fun addPicture(name: String, bitmap: Bitmap, folder: String = "DCIM/"): Uri {
            val context = RuntimeEnvironment.getApplication()
            val file = File(context.cacheDir, "album/$name").apply { parentFile?.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.DATA, file.path)
                put(MediaStore.MediaColumns.WIDTH, bitmap.width)
                put(MediaStore.MediaColumns.HEIGHT, bitmap.height)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
            })!!
        }
    }
}

