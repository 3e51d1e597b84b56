/*
 * Decodes image files into drawables and memoizes them by exact path string for the life of the
 * instance, with no eviction. Null or blank paths return null.
 */
package app.impl

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import app.contract.BitmapDrawableProvider
import java.io.File
import java.util.HashMap

class BitmapDrawableCache : BitmapDrawableProvider {

    private val cache: HashMap<String, BitmapDrawable> = HashMap()

    override fun getDrawable(imagePath: String?, resources: Resources): BitmapDrawable? {
        if (imagePath == null) return null
        if (imagePath.isBlank()) return null

        // A missing file or a failed decode returns null without caching, so the same path is
        // decoded again on the next call.
        val drawable = cache.get(imagePath)
        if (drawable == null) {
            val imageFile = File(imagePath)
            if (imageFile.exists()) {
                val bitmap = BitmapFactory.decodeFile(imagePath) ?: return null
                return BitmapDrawable(resources, bitmap).also { newDrawable ->
                    cache.put(imagePath, newDrawable)
                }
            }
        }
        return drawable
    }
}
