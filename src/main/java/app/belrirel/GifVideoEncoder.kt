/*
 * Builds an MP4 from a still image stacked above an animated GIF, reusing the parent's
 * prepareFrames layout and falling back to the parent's writeGif when the video encoder cannot be
 * created. Each GIF frame is scaled into the lower part of the shared canvas, watermarked and
 * handed to the encoder, and progress from 0 to 100 is reported per frame. The canvas, decoder and
 * encoder are released in a finally block, and the caller gets back whichever bundle was actually
 * written.
 */
package app.belrirel

import android.app.Application
import android.graphics.Bitmap
import android.util.Size
import app.contract.AppLogger
import app.image.ParserHub
import app.fenrinor.ResolveVideoProgressCallback
import app.util.scaleBitmap
import com.bilibili.burstlinker.GifEncodeException
import com.welteza.app.model.FileBundle
import media.encoder.VideoEncoder
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.math.roundToInt

class GifVideoEncoder(
    private val logger: AppLogger,
    context: Application,
    gifDecoderHelper: ParserHub,
) : GifWatermarkEncoder(context, gifDecoderHelper) {

    @Throws(GifEncodeException::class, IOException::class)
    fun encodeGifAndVideo(
        bitmap: Bitmap,
        byteBuffer: ByteBuffer,
        gifFileBundle: FileBundle,
        videoFileBundle: FileBundle,
        progressListener: ResolveVideoProgressCallback
    ): FileBundle {
        progressListener.invoke(0)

        val frames = prepareFrames(bitmap, byteBuffer)
        val canvas = frames.canvas
        val height = frames.height
        val width = frames.width
        val gifDecoder = frames.gifDecoder

        // Fall back to a GIF when the video encoder can't be created
        val encoder = try {
            VideoEncoder(videoFileBundle.file, Size(width, height), logger)
        } catch (ex: Throwable) {
            logger.log(ex)
            // The frames prepared here are released before writeGif runs, because writeGif
            // prepares its own set, so two sets are not held at once.
            frames.release()
            writeGif(bitmap, byteBuffer, gifFileBundle, progressListener)
            return gifFileBundle
        }

        try {
            // Read frames and save them immediately into MP4 video
            var previousGifFrameDelay: Int? = null
            for (frameIndex in 0 until gifDecoder.frameCount) {
                gifDecoder.nextFrame?.let { rawFrame: Bitmap ->
                    val scaledRawFrame = rawFrame.scaleBitmap(width, frames.gifHeight)

                    canvas.drawBitmap(scaledRawFrame, 0f, frames.topHeight.toFloat(), null)
                    frames.watermark?.let { bitmap ->
                        canvas.drawBitmap(bitmap, 8f, height - bitmap.height - 8f, null)
                    }

                    rawFrame.recycle()
                    scaledRawFrame.recycle()
                    // Each drawFrame call receives the delay of the frame before it: the first
                    // frame gets null, and the last frame's delay is passed to drainEncoder after
                    // the loop.
                    encoder.drawFrame(frames.canvasBitmap, previousGifFrameDelay)
                    previousGifFrameDelay = gifDecoder.nextDelay
                }

                val process = ((frameIndex + 1).toFloat() / gifDecoder.frameCount * 100).roundToInt()
                progressListener.invoke(process)

                gifDecoder.advance()
            }

            encoder.drainEncoder(previousGifFrameDelay?.toFloat(), true)
        } finally {
            frames.release()
            encoder.release()
        }

        return videoFileBundle
    }
}
