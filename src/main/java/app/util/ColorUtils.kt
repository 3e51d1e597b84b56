/*
 * Darkens ARGB color ints channel by channel and prints them as #AARRGGBB hex.
 */
package app.util

import android.graphics.Color
import kotlin.math.roundToInt

fun darkenColor(color: Int, f: Double): Int {
    val factor = 1.0 - f

    val a = Color.alpha(color)
    // Each color channel is scaled by 1 - f and rounded, with alpha kept: f = 0.25 turns red 200
    // into 150. A negative f brightens, capped at 255.
    val r = (Color.red(color) * factor).roundToInt()
    val g = (Color.green(color) * factor).roundToInt()
    val b = (Color.blue(color) * factor).roundToInt()

    return ((a and 0xff) shl 24) or
        ((r.coerceAtMost(255) and 0xff) shl 16) or
        ((g.coerceAtMost(255) and 0xff) shl 8) or
        (b.coerceAtMost(255) and 0xff)
}

fun Int.toHexString(): String {
    return String.format("#%08X", 0xFFFFFFFF and this.toLong())
}

// The same helpers in the receiver form that callers use

@JvmName("darkenColorExt")
fun Int.darkenColor(f: Double): Int = darkenColor(color = this, f = f)

object ColorUtils {
    fun toHexString(color: Int): String = color.toHexString()
}
