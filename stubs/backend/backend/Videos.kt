// The streams that the backend stand-in makes itself for the signed videos server, as it draws its pictures: a live
// HLS playlist of a match's stream and its MPEG-TS segments, each a few seconds of one-colour H.264 frames (an IDR
// frame of I_PCM macroblocks, then frames that repeat it), with no encoder or library.
package backend

import java.io.ByteArrayOutputStream

internal object Videos {

    /** Seconds of one segment; a playlist lists the last [WINDOW] segments that are whole by now. */
    const val SEGMENT = 4
    private const val WINDOW = 3
    private const val FPS = 10
    private const val WIDTH_MBS = 10
    private const val HEIGHT_MBS = 6
    private const val PID = 0x100
    private const val PMT_PID = 0x1000

    /** The live playlist of a stream that began at [start] (seconds), its segments named "[name]/<index>.ts". */
    fun playlist(name: String, start: Long, now: Long): String {
        val last = (now - start) / SEGMENT - 1
        val first = maxOf(0, last - WINDOW + 1)
        return "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:$SEGMENT\n#EXT-X-MEDIA-SEQUENCE:$first\n" +
            (first..last).joinToString("") { "#EXTINF:$SEGMENT.0,\n$name/$it.ts\n" }
    }

    /** Segment [index] of a stream of colour [rgb]: its frames' times follow on from the segments before it. */
    fun segment(rgb: Int, index: Long): ByteArray {
        val out = ByteArrayOutputStream()
        val counters = IntArray(2)
        packets(out, 0, counters, 0, psi(byteArrayOf(0x00, 0xB0.toByte(), 0x0D, 0x00, 0x01, 0xC1.toByte(), 0x00, 0x00, 0x00, 0x01,
            (0xE0 or (PMT_PID shr 8)).toByte(), PMT_PID.toByte())), null)
        packets(out, PMT_PID, counters, 1, psi(byteArrayOf(0x02, 0xB0.toByte(), 0x12, 0x00, 0x01, 0xC1.toByte(), 0x00, 0x00,
            (0xE0 or (PID shr 8)).toByte(), PID.toByte(), 0xF0.toByte(), 0x00, 0x1B, (0xE0 or (PID shr 8)).toByte(), PID.toByte(), 0xF0.toByte(), 0x00)), null)
        val videoCounter = IntArray(1)
        for (frame in 0 until SEGMENT * FPS) {
            val pts = 90_000L + (index * SEGMENT * FPS + frame) * (90_000L / FPS)
            val unit = ByteArrayOutputStream()
            unit.write(nal(0x09, byteArrayOf(0xF0.toByte())))
            if (frame == 0) listOf(nal(0x67, sps()), nal(0x68, pps()), nal(0x65, idr(rgb))).forEach { unit.write(it) }
            else unit.write(nal(0x21, repeated(frame)))
            val body = unit.toByteArray()
            val length = if (body.size + 8 <= 0xFFFF) body.size + 8 else 0
            val pes = byteArrayOf(0, 0, 1, 0xE0.toByte(), (length shr 8).toByte(), length.toByte(), 0x84.toByte(), 0x80.toByte(), 5,
                (0x21 or (pts shr 29 and 0x0E).toInt()).toByte(), (pts shr 22).toByte(), ((pts shr 14).toInt() or 1).toByte(),
                (pts shr 7).toByte(), ((pts shl 1).toInt() or 1).toByte()) + body
            val pcr = pts - 9_000
            val head = byteArrayOf((if (frame == 0) 0x50 else 0x10).toByte(), (pcr shr 25).toByte(), (pcr shr 17).toByte(), (pcr shr 9).toByte(),
                (pcr shr 1).toByte(), ((pcr and 1).toInt() shl 7 or 0x7E).toByte(), 0)
            packets(out, PID, videoCounter, 0, pes, head)
        }
        return out.toByteArray()
    }

    /** A table section after its pointer field, with its CRC. */
    private fun psi(section: ByteArray): ByteArray {
        var crc = -1
        for (byte in section) {
            crc = crc xor (byte.toInt() and 0xFF shl 24)
            repeat(8) { crc = if (crc < 0) crc shl 1 xor 0x04C11DB7 else crc shl 1 }
        }
        return byteArrayOf(0) + section + byteArrayOf((crc ushr 24).toByte(), (crc ushr 16).toByte(), (crc ushr 8).toByte(), crc.toByte())
    }

    /** [payload] in 188-byte packets of [pid]; the first carries [head] in its adaptation field, the last is filled out. */
    private fun packets(out: ByteArrayOutputStream, pid: Int, counters: IntArray, counter: Int, payload: ByteArray, head: ByteArray?) {
        var position = 0
        while (position < payload.size) {
            val first = position == 0
            val fields = if (first && head != null) head else ByteArray(0)
            val psi = head == null && first
            val take = minOf(payload.size - position, 184 - if (fields.isEmpty()) 0 else fields.size + 1)
            // A table fills out its packet with 0xFF after the section; a PES with an adaptation field.
            val fill = if (psi) 0 else 184 - take
            val adaptation = ByteArray(fill) { i -> if (i == 0) (fill - 1).toByte() else if (i - 1 < fields.size) fields[i - 1] else if (i == 1) 0 else 0xFF.toByte() }
            out.write(0x47)
            out.write((if (first) 0x40 else 0) or (pid shr 8))
            out.write(pid and 0xFF)
            out.write((if (fill > 0) 0x30 else 0x10) or counters[counter])
            counters[counter] = (counters[counter] + 1) % 16
            out.write(adaptation)
            out.write(payload, position, take)
            if (psi) repeat(184 - take) { out.write(0xFF) }
            position += take
        }
    }

    /** A NAL unit with its start code, its payload escaped so that no start code shows inside it. */
    private fun nal(header: Int, rbsp: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0, 0, 0, 1, header.toByte()))
        var zeros = 0
        for (byte in rbsp) {
            if (zeros == 2 && byte.toInt() and 0xFF <= 3) { out.write(3); zeros = 0 }
            out.write(byte.toInt())
            zeros = if (byte.toInt() == 0) zeros + 1 else 0
        }
        return out.toByteArray()
    }

    /** Constrained baseline, frames of [WIDTH_MBS]x[HEIGHT_MBS] macroblocks, pictures in decoding order (POC type 2). */
    private fun sps() = Bits().apply {
        u(8, 66); u(8, 0xC0); u(8, 30); ue(0); ue(0); ue(2); ue(1); u(1, 0)
        ue(WIDTH_MBS - 1); ue(HEIGHT_MBS - 1); u(1, 1); u(1, 1); u(1, 0); u(1, 0); trailing()
    }.bytes()

    /** CAVLC, one slice group, one reference, QP 26, no deblocking control. */
    private fun pps() = Bits().apply {
        ue(0); ue(0); u(1, 0); u(1, 0); ue(0); ue(0); ue(0); u(1, 0); u(2, 0); se(0); se(0); se(0); u(1, 0); u(1, 0); u(1, 0); trailing()
    }.bytes()

    /** The IDR picture: every macroblock I_PCM of the colour [rgb] (BT.601, video range). */
    private fun idr(rgb: Int) = Bits().apply {
        val (r, g, b) = Triple(rgb shr 16 and 0xFF, rgb shr 8 and 0xFF, rgb and 0xFF)
        val y = 16 + (66 * r + 129 * g + 25 * b + 128) / 256
        val cb = 128 + (-38 * r - 74 * g + 112 * b + 128) / 256
        val cr = 128 + (112 * r - 94 * g - 18 * b + 128) / 256
        ue(0); ue(7); ue(0); u(4, 0); ue(0); u(1, 0); u(1, 0); se(0)
        repeat(WIDTH_MBS * HEIGHT_MBS) {
            ue(25); while (!aligned()) u(1, 0)
            repeat(256) { u(8, y) }; repeat(64) { u(8, cb) }; repeat(64) { u(8, cr) }
        }
        trailing()
    }.bytes()

    /** The P picture [frame] of its segment, whose macroblocks all repeat the picture before (one skip run). */
    private fun repeated(frame: Int) = Bits().apply {
        ue(0); ue(5); ue(0); u(4, frame % 16); u(1, 0); u(1, 0); u(1, 0); se(0); ue(WIDTH_MBS * HEIGHT_MBS); trailing()
    }.bytes()

    /** A bit writer with H.264's Exp-Golomb codes. */
    private class Bits {
        private val out = ByteArrayOutputStream()
        private var current = 0
        private var count = 0
        fun u(bits: Int, value: Int) {
            for (i in bits - 1 downTo 0) {
                current = current shl 1 or (value shr i and 1)
                if (++count == 8) { out.write(current); current = 0; count = 0 }
            }
        }
        fun ue(value: Int) { val length = 32 - Integer.numberOfLeadingZeros(value + 1); u(length - 1, 0); u(length, value + 1) }
        fun se(value: Int) = ue(if (value > 0) 2 * value - 1 else -2 * value)
        fun aligned() = count == 0
        fun trailing() { u(1, 1); while (count != 0) u(1, 0) }
        fun bytes(): ByteArray = out.toByteArray()
    }
}
