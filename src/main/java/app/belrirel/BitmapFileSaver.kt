/*
 * Compresses a bitmap to PNG in memory, then writes the bytes to the bundle's file, replacing any
 * earlier content because the stream is opened without append.
 */
package app.belrirel

import android.graphics.Bitmap
import com.welteza.app.model.FileBundle
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.io.IOException

object BitmapFileSaver {

    @JvmStatic
    @Throws(IOException::class)
    fun saveBitmapAsPng(bitmap: Bitmap, imageFileBundle: FileBundle) {
        val out = FileOutputStream(imageFileBundle.file, false)
        try {
            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            out.write(baos.toByteArray())
            out.flush()
        } finally {
            out.close()
        }
    }
}
