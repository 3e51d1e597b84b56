/*
 * Encodes a sequence of bitmaps into an MP4 file. For each bitmap, drawFrame converts it to YUV
 * 4:2:0 in a codec input image, queues it with a presentation time built from the summed delays,
 * then drains whatever output is ready into the muxer. The muxer track is added and started only
 * when the codec reports its output format. A stream is finished with drainEncoder(delay, true),
 * which queues end of stream and waits for it, and then release frees the codec and the muxer.
 */
package media.encoder

import android.graphics.Bitmap
import android.media.Image
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.util.Size
import app.contract.AppLogger
import java.io.File

/**
 * Writes bitmaps as an H.264 MP4 (MediaCodec into MediaMuxer). A frame is shown at the sum of the
 * delays (ms) of the frames before it; the constructor throws when no encoder can be set up.
 */
class VideoEncoder(file: File, size: Size, private val logger: AppLogger) {
    // H.264 wants even sizes: an odd last row or column is left out.
    private val width = size.width and 1.inv()
    private val height = size.height and 1.inv()
    private val codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
    private val muxer: MediaMuxer
    private val info = MediaCodec.BufferInfo()
    /**
     * Stays -1 until the output format arrives; sample writes and muxer.stop are skipped while no
     * track exists.
     */
    private var track = -1
    /**
     * Presentation time of the last queued input, in microseconds.
     */
    private var timeUs = 0L

    init {
        try {
            val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height).apply {
                // Flexible YUV lets the codec choose its layout; fillYuv writes through the planes
                // and strides that getInputImage reports.
                setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)
                setInteger(MediaFormat.KEY_BIT_RATE, 2_000_000)
                setInteger(MediaFormat.KEY_FRAME_RATE, 30)
                // One key frame per second of stream.
                setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
            }
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            muxer = MediaMuxer(file.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            codec.start()
        } catch (ex: Throwable) {
            // The codec is created before the try, so it is freed here when configure, the muxer
            // or start fails.
            codec.release()
            throw ex
        }
    }

    /** Queues [bitmap], shown [previousFrameDelay] ms after the frame before it. */
    fun drawFrame(bitmap: Bitmap, previousFrameDelay: Int?) {
        // Example: delays null, 40 and 60 put the frames at 0, 40000 and 100000 µs.
        timeUs += (previousFrameDelay ?: 0) * 1000L
        val index = nextInputIndex()
        codec.getInputImage(index)?.let { fillYuv(it, bitmap) }
        // The size of one 4:2:0 frame; for 640x480 it is 640*480*3/2 = 460800 bytes.
        codec.queueInputBuffer(index, 0, width * height * 3 / 2, timeUs, 0)
        drainEncoder(null, false)
    }

    /** Writes the encoded output; at the end of the stream the last frame lasts [lastFrameDelay] ms. */
    fun drainEncoder(lastFrameDelay: Float?, endOfStream: Boolean) {
        if (endOfStream) {
            // The end-of-stream time lies past the last frame, so the last frame lasts
            // lastFrameDelay ms; 0.5 adds 500 µs.
            timeUs += ((lastFrameDelay ?: 0f) * 1000).toLong()
            codec.queueInputBuffer(nextInputIndex(), 0, 0, timeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
        }
        while (true) {
            val index = codec.dequeueOutputBuffer(info, TIMEOUT_US)
            // Without end of stream the loop returns as soon as no output is ready; with it, the
            // loop keeps polling until the END_OF_STREAM buffer comes out.
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER && !endOfStream) return
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                track = muxer.addTrack(codec.outputFormat)
                muxer.start()
            } else if (index >= 0) {
                // Codec config buffers are not frame samples; zeroing their size keeps them out of
                // the muxer.
                if (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) info.size = 0
                val data = codec.getOutputBuffer(index)
                if (info.size > 0 && track >= 0 && data != null) muxer.writeSampleData(track, data, info)
                codec.releaseOutputBuffer(index, false)
                if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) return
            }
        }
    }

    fun release() {
        runCatching { codec.stop() }.onFailure { logger.log(it) }
        codec.release()
        // The muxer was started only when a track was added, so it is stopped only in that case.
        runCatching { if (track >= 0) muxer.stop() }.onFailure { logger.log(it) }
        muxer.release()
    }

    private fun nextInputIndex(): Int {
        var index = codec.dequeueInputBuffer(TIMEOUT_US)
        // While every input buffer is busy, output is drained so the codec can free one.
        while (index < 0) {
            drainEncoder(null, false)
            index = codec.dequeueInputBuffer(TIMEOUT_US)
        }
        return index
    }

    // BT.601 RGB -> YUV 4:2:0 into the codec's planes (any row/pixel stride).
    private fun fillYuv(image: Image, bitmap: Bitmap) {
        val pixels = IntArray(width * height)
        // Reads only the even-trimmed width x height region, with a stride equal to that width.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val (yPlane, uPlane, vPlane) = image.planes
        for (y in 0 until height) for (x in 0 until width) {
            val c = pixels[y * width + x]
            val r = (c shr 16) and 0xFF
            val g = (c shr 8) and 0xFF
            val b = c and 0xFF
            // Integer BT.601 studio-range luma: white (255,255,255) gives ((220*255+128) >> 8) +
            // 16 = 235.
            yPlane.buffer.put(y * yPlane.rowStride + x * yPlane.pixelStride, (((66 * r + 129 * g + 25 * b + 128) shr 8) + 16).toByte())
            // Chroma is taken from the top-left pixel of each 2x2 block rather than averaged.
            if (y % 2 == 0 && x % 2 == 0) {
                uPlane.buffer.put((y / 2) * uPlane.rowStride + (x / 2) * uPlane.pixelStride, (((-38 * r - 74 * g + 112 * b + 128) shr 8) + 128).toByte())
                vPlane.buffer.put((y / 2) * vPlane.rowStride + (x / 2) * vPlane.pixelStride, (((112 * r - 94 * g - 18 * b + 128) shr 8) + 128).toByte())
            }
        }
    }

    private companion object {
        const val TIMEOUT_US = 10_000L
    }
}
