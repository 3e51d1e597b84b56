/*
 * Describes a serializable chat attachment: a file with its display name, file type, upload state,
 * pixel size and MIME type. The factory derives the type from the MIME type and starts every
 * attachment in the Uploading state. It reads image dimensions from the file header when it can.
 */
package com.welteza.app.model.livechat

import android.graphics.BitmapFactory
import java.io.File
import java.io.Serializable

data class LCAttachment(
    val name: String,
    val file: File,
    val type: LCFileType,
    val state: State,
    val width: Int,
    val height: Int,
    val mimeType: String
) : Serializable {

    /**
     * Upload progress. Only Uploaded carries data, the resulting URL.
     */
    sealed class State : Serializable {
        object Uploading : State()
        object Error : State()
        data class Uploaded(val url: String) : State()
    }

    companion object {
        fun createUploading(file: File, mimeType: String): LCAttachment {
            val type = LCFileType.fromMimeType(mimeType)
            // Fallback size of 222 by 166, kept for documents and for images whose bounds cannot
            // be read.
            var width = 222
            var height = 166

            when (type) {
                LCFileType.IMAGE -> {
                    // Only the bounds are decoded; the default size stays when they are unknown
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    // With inJustDecodeBounds set, decodeFile loads no pixels and only fills
                    // outWidth and outHeight. For an unreadable file these stay non-positive, so
                    // the fallback remains.
                    val image = BitmapFactory.decodeFile(file.absolutePath, options)
                    if (options.outWidth > 0)
                        width = options.outWidth
                    if (options.outHeight > 0)
                        height = options.outHeight
                    image?.recycle()
                }
                LCFileType.DOCUMENT -> {
                    width = 222
                    height = 166
                }
            }

            return LCAttachment(file.name, file, type, State.Uploading, width, height, mimeType)
        }
    }
}
