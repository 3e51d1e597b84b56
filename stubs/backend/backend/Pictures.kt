// Pictures that the backend stand-in draws itself, as PNG or GIF (JDK ImageIO, no fonts needed): a captcha's digits in a
// plain 3x5 dot font, a banner's one-colour picture, and a shared bet's one-colour GIF.
package backend

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

internal object Pictures {

    /** The digits 0-9, each five rows of three dots (bit 2 the left one). */
    private val font = listOf(
        intArrayOf(7, 5, 5, 5, 7), intArrayOf(2, 6, 2, 2, 7), intArrayOf(7, 1, 7, 4, 7), intArrayOf(7, 1, 7, 1, 7), intArrayOf(5, 5, 7, 1, 1),
        intArrayOf(7, 4, 7, 1, 7), intArrayOf(7, 4, 7, 5, 7), intArrayOf(7, 1, 2, 2, 2), intArrayOf(7, 5, 7, 5, 7), intArrayOf(7, 5, 7, 1, 7),
    )

    private const val DOT = 6

    /** [text]'s digits, dark on light, each dot [DOT] pixels square, with one dot of margin. */
    fun digits(text: String): ByteArray {
        val image = BufferedImage((text.length * 4 + 1) * DOT, 7 * DOT, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until image.width) for (y in 0 until image.height) {
            val (column, row) = x / DOT - 1 to y / DOT - 1
            val glyph = text.getOrNull(column / 4)?.digitToIntOrNull()?.let { font[it] }
            val dot = glyph != null && column >= 0 && column % 4 < 3 && row in 0..4 && glyph[row] shr (2 - column % 4) and 1 == 1
            image.setRGB(x, y, if (dot) 0x202020 else 0xF0F0F0)
        }
        return png(image)
    }

    /** A 320x120 picture of one colour. */
    fun solid(rgb: Int): ByteArray {
        val image = BufferedImage(320, 120, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until image.width) for (y in 0 until image.height) image.setRGB(x, y, rgb and 0xFFFFFF)
        return png(image)
    }

    /** A [width]x[height] GIF of one colour (one frame). */
    fun gif(rgb: Int, width: Int, height: Int): ByteArray {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until width) for (y in 0 until height) image.setRGB(x, y, rgb and 0xFFFFFF)
        return ByteArrayOutputStream().also { ImageIO.write(image, "gif", it) }.toByteArray()
    }

    private fun png(image: BufferedImage) = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}
