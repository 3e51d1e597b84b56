/*
 * Declares a suspend load of an Android Bitmap by component id, which may return null.
 */
package app.repository

import android.graphics.Bitmap

interface ImageRepository {
    suspend fun loadImage(componentId: String): Bitmap?
}
