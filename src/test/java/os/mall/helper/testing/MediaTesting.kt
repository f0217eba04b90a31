package os.mall.helper.testing

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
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
 * in SQLite under MediaStore's authority, for every volume alike, and opens the files of the rows.
 */
class TestMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase
    private val columns = listOf("_display_name", "_data", "width", "height", "relative_path", "mime_type", "is_pending")

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE media (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, _data TEXT, width INTEGER," +
                " height INTEGER, relative_path TEXT, mime_type TEXT, is_pending INTEGER DEFAULT 0, date_added INTEGER)"
        )
        return true
    }

    private fun id(uri: Uri) = uri.lastPathSegment?.toLongOrNull()

    private fun where(uri: Uri, selection: String?, args: Array<out String>?): Pair<String?, Array<out String>?> =
        id(uri)?.let { id -> listOfNotNull("_id = $id", selection).joinToString(" AND ") to args } ?: (selection to args)

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val (sel, selArgs) = where(uri, selection, args)
        return db.query("media", projection, sel, selArgs, null, null, sort)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues().apply {
            values?.keySet()?.filter { it in columns }?.forEach { put(it, values.getAsString(it)) }
            put("date_added", (db.compileStatement("SELECT count(*) FROM media").simpleQueryForLong() + 1))
        }
        val id = db.insert("media", null, row)
        if (row.getAsString("_data") == null) {
            val file = File(context!!.cacheDir, "media/$id-${row.getAsString("_display_name")}")
            db.execSQL("UPDATE media SET _data = ? WHERE _id = ?", arrayOf(file.path, id))
        }
        return ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        val (sel, selArgs) = where(uri, selection, args)
        val row = ContentValues().apply { values?.keySet()?.filter { it in columns }?.forEach { put(it, values.getAsString(it)) } }
        return if (row.isEmpty) 0 else db.update("media", row, sel, selArgs)
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val (sel, selArgs) = where(uri, selection, args)
        return db.delete("media", sel, selArgs)
    }

    override fun getType(uri: Uri): String = "image/jpeg"

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val path = query(uri, arrayOf("_data"), null, null, null).use { it.moveToFirst(); it.getString(0) }
        val file = File(path).apply { parentFile?.mkdirs() }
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

/** The text of the app's last toast (CommonToast shows it in its own layout), or null. */
fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_msg)?.text?.toString()
