/*
 * Composes a canvas fixed at 480 pixels wide, with a still image on top and an animated GIF below,
 * then writes each composed frame to a GIF file through BurstLinker. prepareFrames loads and
 * scales a watermark, borrows a header parser from the shared pool, creates a Glide decoder
 * positioned on the first frame and paints the image once. The returned GifFrames holds the canvas
 * and decoder that the frame loop keeps drawing into, and it must be released afterwards.
 * Subclasses reuse prepareFrames for other outputs.
 */
package app.belrirel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import app.image.ParserHub
import app.util.scaleBitmap
import com.bilibili.burstlinker.BurstLinker
import com.bilibili.burstlinker.GifEncodeException
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.gifdecoder.GifHeaderParser
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.welteza.app.bet.R
import com.welteza.app.model.FileBundle
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.math.roundToInt

open class GifWatermarkEncoder(
    private val context: Context,
    private val gifDecoderHelper: ParserHub,
) {

    @Throws(GifEncodeException::class, IOException::class)
    fun writeGif(
        bitmap: Bitmap,
        byteBuffer: ByteBuffer,
        gifFileBundle: FileBundle,
        progressListener: (Int) -> Unit
    ) {
        progressListener.invoke(0)

        val frames = prepareFrames(bitmap, byteBuffer)
        val canvas = frames.canvas
        val height = frames.height
        val width = frames.width
        val gifDecoder = frames.gifDecoder

        val linker = BurstLinker()
        try {
            linker.init(width, height, gifFileBundle.file.absolutePath)

            // Read frames and save them immediately into the GIF
            for (frameIndex in 0 until gifDecoder.frameCount) {
                // Only the GIF area below topHeight is redrawn, and the image painted once by
                // prepareFrames stays in place. A frame that decodes to null is skipped but still
                // counts toward progress; for example, with 3 frames the listener gets 33, 67 and
                // 100.
                gifDecoder.nextFrame?.let { rawFrame: Bitmap ->
                    val scaledRawFrame = rawFrame.scaleBitmap(width, frames.gifHeight)

                    canvas.drawBitmap(scaledRawFrame, 0f, frames.topHeight.toFloat(), null)
                    // The watermark is redrawn on every frame because the GIF frame has just been
                    // drawn over that area. It sits 8 pixels from the left and bottom edges of the
                    // canvas.
                    frames.watermark?.let { bitmap ->
                        canvas.drawBitmap(bitmap, 8f, height - bitmap.height - 8f, null)
                    }

                    rawFrame.recycle()
                    scaledRawFrame.recycle()
                    linker.a(frames.canvasBitmap, gifDecoder.nextDelay)
                }

                val process = ((frameIndex + 1).toFloat() / gifDecoder.frameCount * 100).roundToInt()
                progressListener.invoke(process)

                // This moves the decoder to the next frame. nextDelay is read before this call, so
                // the delay passed above matches the frame just drawn.
                gifDecoder.advance()
            }
        } finally {
            frames.release()
            linker.release()
        }
    }

    @Throws(IOException::class)
    fun prepareFrames(bitmap: Bitmap, gifByteBuffer: ByteBuffer): GifFrames {
        // Step 1 - Load a watermark to draw
        val watermark = ContextCompat.getDrawable(context, R.drawable.ic_gif_watermark)
            ?.takeIf { it.intrinsicWidth > 0 && it.intrinsicHeight > 0 }
            ?.let { drawable ->
                Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888).also { bitmap ->
                    val canvas = Canvas(bitmap)

                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                }
            }
            ?.let { originalWatermark ->
                val watermarkHeight = context.resources.getInteger(R.integer.share_watermark_height)
                val watermarkWidth = context.resources.getInteger(R.integer.share_watermark_width)
                val desirableScreenHeight = 480

                // The height works out to 1.2 times the resource height, so 50 gives 60. The width
                // keeps the resource aspect ratio using integer division, so a width of 100 gives
                // 100 * 60 / 50 = 120.
                val desirableWatermarkHeight = (desirableScreenHeight * 1.2 * (watermarkHeight.toFloat() / desirableScreenHeight)).roundToInt()
                val desirableWatermarkWidth = watermarkWidth * desirableWatermarkHeight / watermarkHeight

                originalWatermark.scaleBitmap(desirableWatermarkWidth, desirableWatermarkHeight)
            }

        // Step 2 - Obtain frames from GIF
        val bitmapConfig = Bitmap.Config.RGB_565
        val parserPool = gifDecoderHelper.parserPool
        // The pool is locked only while a parser is taken or created. The parser is handed back in
        // the finally block even when parseHeader throws.
        val parser = synchronized(parserPool) {
            (parserPool.parsers.poll() ?: GifHeaderParser()).setData(gifByteBuffer)
        }
        val createdDecoder: StandardGifDecoder? = try {
            val header = parser.parseHeader()
            // Only a successfully parsed GIF with at least one frame can be decoded
            if (header.numFrames <= 0 || header.status != 0) {
                null
            } else {
                StandardGifDecoder(gifDecoderHelper.bitmapProvider, header, gifByteBuffer, 1).also { decoder ->
                    decoder.setDefaultBitmapConfig(bitmapConfig)
                    // This puts the decoder on the first frame, so the first nextFrame call in the
                    // loops decodes frame 0.
                    decoder.advance()
                }
            }
        } finally {
            gifDecoderHelper.parserPool.release(parser)
        }
        val gifDecoder = createdDecoder ?: throw IOException("Couldn't create decoder")

        // Step 3 - We must compute the target height of the result video, to generate a Canvas
        // Scale the image bitmap to the result width
        val gifScaledUpImageHeight = 480f / (bitmap.width.toFloat() / bitmap.height)
        val gifScaledUpImageHeightRounded = gifScaledUpImageHeight.roundToInt()

        val imageBitmap = bitmap.scaleBitmap(480, gifScaledUpImageHeightRounded)

        // Height of the GIF scaled to the result width
        val gifScaledDownBitmapHeight = 480f / (gifDecoder.width.toFloat() / gifDecoder.height)
        val gifScaledDownBitmapHeightRounded = gifScaledDownBitmapHeight.roundToInt()

        // For example, a 1080x720 image gives 480 / 1.5 = 320 rows and a 200x100 GIF gives 480 / 2
        // = 240 rows. The canvas is then 480x560, and the GIF starts at row 320.
        val targetVideoHeight = gifScaledUpImageHeightRounded + gifScaledDownBitmapHeightRounded

        // Step 4 - Init canvas
        val canvasBitmap = Bitmap.createBitmap(480, targetVideoHeight, Bitmap.Config.RGB_565)
        val canvas = Canvas(canvasBitmap)

        // Paint imageBitmap over a canvas
        canvas.drawBitmap(imageBitmap, 0f, 0f, null)

        return GifFrames(
            height = targetVideoHeight,
            canvas = canvas,
            gifHeight = gifScaledDownBitmapHeightRounded,
            watermark = watermark,
            gifDecoder = gifDecoder,
            topHeight = gifScaledUpImageHeightRounded,
            imageBitmap = imageBitmap,
            canvasBitmap = canvasBitmap
        )
    }

    /**
     * Holds the shared canvas, its backing bitmap, the decoder and the layout numbers. The width
     * is fixed at 480 to match the canvas created in prepareFrames.
     */
    class GifFrames(
        val height: Int,
        val canvas: Canvas,
        val gifHeight: Int,
        val watermark: Bitmap?,
        gifDecoder: StandardGifDecoder,
        val topHeight: Int,
        val imageBitmap: Bitmap,
        val canvasBitmap: Bitmap
    ) {
        val width = 480
        val gifDecoder: GifDecoder = gifDecoder

        fun release() {
            // The canvas is detached before its backing bitmap is recycled, so nothing draws into
            // a recycled bitmap.
            canvas.setBitmap(null)
            gifDecoder.clear()
            imageBitmap.recycle()
            canvasBitmap.recycle()
        }
    }
}
