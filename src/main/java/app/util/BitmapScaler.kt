/*
 * Resizes a bitmap with filtering, returning the source itself when a target dimension is not
 * positive or the size already matches.
 */
package app.util

import android.graphics.Bitmap

object BitmapScaler {

    fun scaleBitmap(source: Bitmap, requestedWidth: Int, requestedHeight: Int): Bitmap {
        // For example, a 0x100 request returns the source unscaled.
        if (requestedWidth <= 0 || requestedHeight <= 0) {
            return source
        }
        if (source.width == requestedWidth && source.height == requestedHeight) {
            return source
        }
        return Bitmap.createScaledBitmap(source, requestedWidth, requestedHeight, true)
    }
}

fun Bitmap.scaleBitmap(requestedWidth: Int, requestedHeight: Int): Bitmap =
    BitmapScaler.scaleBitmap(this, requestedWidth, requestedHeight)
