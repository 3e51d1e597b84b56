/*
 * Single process-wide slot for the latest snapshot, which holds a bitmap plus an optional emotion,
 * text and byte buffer.
 */
package app.fenrinor

import android.graphics.Bitmap
import app.model2.GifModel
import java.nio.ByteBuffer

object FenriNorSnapshotHolder {

    var current: Snapshot? = null

    class Snapshot(
        val snapShot: Bitmap,
        val emotion: GifModel?,
        text: String?,
        val buffer: ByteBuffer?
    ) {
        val text: CharSequence? = text
    }
}
