/*
 * Splits files into images and documents by MIME type.
 */
package com.welteza.app.model.livechat

enum class LCFileType {
    IMAGE, DOCUMENT;

    companion object {
        fun fromMimeType(mimeType: String): LCFileType {
            // The prefix check ignores case, so "IMAGE/PNG" is an image, while "application/pdf"
            // becomes DOCUMENT.
            return if (mimeType.startsWith("image", ignoreCase = true)) IMAGE else DOCUMENT
        }
    }
}
