/*
 * Serializable description of one GIF, with its size and load status.
 */
package app.model2

import java.io.Serializable

data class GifModel(
    val id: String,
    val url: String,
    val sort: Int,
    val width: Int,
    val height: Int,
    val emotion: LoadStatus,
    val previewGifUrl: String?,
) : Serializable {
    /**
     * Height over width as a float, so 300 over 150 gives 2.0; a width of 0 gives Infinity or NaN.
     */
    val aspectRatio = height.toFloat() / width
}
