/*
 * Copies a bundle's file into the public Downloads folder. From Android 10 (Q) on it goes through
 * MediaStore, and on older versions it writes the file directly. Both paths read the whole source
 * file into memory and write it in one call. Any failure reaches the caller as an IOException.
 */
package app.fenrinor

import android.app.Application
import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.io.FileUtils
import com.welteza.app.model.FileBundle
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal class DownloadSaver(private val application: Application) {

    @Throws(IOException::class)
    fun saveToDownloads(fileBundle: FileBundle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = application.contentResolver ?: throw IOException("Cannot get contentResolver")
            val valuesCV = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileBundle.name)
                put(MediaStore.MediaColumns.MIME_TYPE, fileBundle.mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }

            // Inserting the row creates the Downloads entry whose URI is opened next; the display
            // name, MIME type and relative path decide where it appears.
            val storeUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, valuesCV) ?: throw IOException("Cannot insert onto contentResolver")

            val outputStream = resolver.openOutputStream(storeUri) ?: throw IOException("Cannot open outputStream")
            outputStream.use {
                it.write(FileUtils.readBytes(fileBundle.file))
                it.flush()
            }
        } else {
            val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) ?: throw IOException("Cannot get DOWNLOADS directory")
            // The result of mkdirs is ignored because it is also false when the folder already
            // exists. FileOutputStream truncates any existing file of the same name.
            downloadsDir.mkdirs()
            val file = File(downloadsDir, fileBundle.name)
            val outputStream = FileOutputStream(file)
            outputStream.use {
                it.write(FileUtils.readBytes(fileBundle.file))
                it.flush()
            }
        }
    }
}
