package imagepicker

import android.content.Context
import android.net.Uri
import android.os.Environment
import app.util.AndroidUtils
import java.io.File

/** Picked images as files of this app. */
object ImageFiles {

    /** Copies the picked content into the cache; null when it cannot be read. */
    fun fromUri(context: Context?, uri: Uri?): File? {
        if (context == null || uri == null) return null
        return context.contentResolver.openInputStream(uri)?.use { AndroidUtils.saveStreamToCache(context, null, it) }
    }

    /** Keeps a copy of each file in the app's pictures folder. */
    fun copy(context: Context?, files: List<File?>) {
        val dir = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return
        files.filterNotNull().forEach { it.copyTo(File(dir, it.name), overwrite = true) }
    }
}
