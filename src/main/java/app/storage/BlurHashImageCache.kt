/*
 * Turns a BlurHash string into a PNG file in the app's files directory and returns that file, so
 * each logo id's placeholder is rendered once and then reused. getCacheFile checks its inputs and
 * returns an existing file when there is one. Otherwise it calls decodeBlurHash, which reads the
 * component counts, the DC colour and the AC factors from the hash. It then sums the
 * cosine-weighted components for every pixel and builds an ARGB_8888 bitmap. The cosine tables
 * live in maps in BlurHashUtils and are shared with other calls.
 */
package app.storage

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import app.contract.BlurHashUtils
import app.livechat2.CacheFileProvider
import java.io.File
import java.io.FileOutputStream

class BlurHashImageCache(
    private val application: Application,
) : CacheFileProvider {

    override fun getCacheFile(
        width: Int,
        height: Int,
        logoUId: String?,
        blurHash: String?,
    ): File? {
        if (logoUId == null) return null
        if (blurHash == null) return null

        if (logoUId.isBlank()) return null
        if (blurHash.isBlank()) return null

        // The name depends only on logoUId, so a file written earlier is returned even when width,
        // height or blurHash now differ.
        val fileName = "cached_image_blur_hash_image_$logoUId.png"
        val logoFile = File(application.filesDir, fileName)

        if (logoFile.exists()) {
            return logoFile
        } else {
            // A malformed hash gives null here, and no file is created.
            val bitmap: Bitmap = decodeBlurHash(
                blurHash = blurHash,
                width = width,
                height = height,
            ) ?: return null

            FileOutputStream(logoFile).use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, it)
                it.flush()
                it.close()
            }

            return logoFile
        }
    }

    // Renders a BlurHash string into a bitmap; null when the hash is malformed.
    private fun decodeBlurHash(
        blurHash: String,
        width: Int,
        height: Int,
    ): Bitmap? {
        if (blurHash.length < 6) return null

        // The first character packs both component counts: for example 21 gives 21 % 9 + 1 = 4
        // columns and 21 / 9 + 1 = 3 rows, so the hash must be 4 * 2 * 3 + 4 = 28 characters long.
        val sizeFlag = BlurHashUtils.decodeBase83(0, 1, blurHash)
        val numCompX = sizeFlag % 9 + 1
        val numCompY = sizeFlag / 9 + 1
        if (blurHash.length != numCompX * 2 * numCompY + 4) return null

        val maxAc = (BlurHashUtils.decodeBase83(1, 2, blurHash) + 1) / 166f
        val colors = Array(numCompX * numCompY) { index ->
            if (index == 0) {
                val value = BlurHashUtils.decodeBase83(2, 6, blurHash)
                floatArrayOf(
                    BlurHashUtils.srgbToLinear(value shr 16),
                    BlurHashUtils.srgbToLinear((value shr 8) and 0xff),
                    BlurHashUtils.srgbToLinear(value and 0xff),
                )
            } else {
                // Each AC component takes two characters after the six-character header, so index
                // 1 starts at 6. Its value splits into three base-19 digits (361 is 19 * 19), and
                // each digit is mapped to -1..1 before squaring.
                val from = index * 2 + 4
                val value = BlurHashUtils.decodeBase83(from, from + 2, blurHash)
                floatArrayOf(
                    signedSquare((value / 361 - 9) / 9f) * maxAc,
                    signedSquare((value / 19 % 19 - 9) / 9f) * maxAc,
                    signedSquare((value % 19 - 9) / 9f) * maxAc,
                )
            }
        }

        val pixels = IntArray(width * height)

        // Cosine tables are shared between calls and only filled on first use.
        val cacheX = BlurHashUtils.cosineCache
        val cacheSizeX = width * numCompX
        // True only when no table of this size existed; the flag goes with the table into every
        // cosineBasis call.
        val calculateCosX = !cacheX.containsKey(cacheSizeX)
        val cosinesX: DoubleArray = if (calculateCosX) {
            DoubleArray(cacheSizeX).also { cacheX[cacheSizeX] = it }
        } else {
            cacheX[cacheSizeX]!!
        }

        val cacheY = BlurHashUtils.sRgbCache
        val cacheSizeY = height * numCompY
        val calculateCosY = !cacheY.containsKey(cacheSizeY)
        val cosinesY: DoubleArray = if (calculateCosY) {
            DoubleArray(cacheSizeY).also { cacheY[cacheSizeY] = it }
        } else {
            cacheY[cacheSizeY]!!
        }

        for (y in 0 until height) {
            for (x in 0 until width) {
                var r = 0f
                var g = 0f
                var b = 0f
                for (j in 0 until numCompY) {
                    for (i in 0 until numCompX) {
                        val cosX = BlurHashUtils.cosineBasis(cosinesX, calculateCosX, i, numCompX, x, width)
                        val basis = (BlurHashUtils.cosineBasis(cosinesY, calculateCosY, j, numCompY, y, height) * cosX).toFloat()
                        val color = colors[j * numCompX + i]
                        r += color[0] * basis
                        g += color[1] * basis
                        b += color[2] * basis
                    }
                }
                // Pixels are stored row by row, so (x, y) sits at width * y + x.
                pixels[width * y + x] = Color.rgb(
                    BlurHashUtils.linearToSrgb(r),
                    BlurHashUtils.linearToSrgb(g),
                    BlurHashUtils.linearToSrgb(b),
                )
            }
        }

        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    /**
     * Squares the value but keeps its sign, e.g. -0.5 gives -0.25.
     */
    private fun signedSquare(value: Float): Float {
        return Math.copySign(Math.pow(value.toDouble(), 2.0).toFloat(), value)
    }
}
