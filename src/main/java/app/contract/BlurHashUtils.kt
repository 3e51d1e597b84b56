/*
 * Gives helpers for BlurHash decoding: base83 digit lookup, cached cosine basis terms and sRGB
 * conversion in both directions.
 */
package app.contract

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.pow

object BlurHashUtils {
    /**
     * Maps each alphabet character to its position, so a lookup gives its base83 digit value.
     */
    val base83Index = listOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
        'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J',
        'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T',
        'U', 'V', 'W', 'X', 'Y', 'Z',
        'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j',
        'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't',
        'u', 'v', 'w', 'x', 'y', 'z',
        '#', '$', '%', '*', '+', ',', '-', '.',
        ':', ';', '=', '?', '@',
        '[', ']', '^', '_', '{', '|', '}', '~'
    ).mapIndexed { i, c -> c to i }.toMap()
    val cosineCache = HashMap<Int, DoubleArray>()
    val sRgbCache = HashMap<Int, DoubleArray>()

    // Characters outside the base83 alphabet are skipped.
    fun decodeBase83(from: Int, to: Int, s: String) : Int =
        (from until to).fold(0) { acc, i ->
            val index = base83Index[s[i]] ?: -1
            // Each accepted character shifts the total one base83 place, e.g. "12" gives 1 * 83 +
            // 2 = 85.
            if (index != -1) acc * 83 + index else acc
        }

    // Returns the cached cosine term, computing and storing it first when [calculate] is set.
    fun cosineBasis(cache: DoubleArray, calculate: Boolean,
                    component: Int, numComponents: Int, position: Int, size: Int) : Double {
        // Callers must pass calculate once per cell before reading it; otherwise the array's
        // current value is returned.
        if (calculate) {
            // The cell index is numComponents * position + component, so one array holds every
            // component for every position.
            cache[(numComponents * position + component)] = cos(position * PI * component / size)
        }

        return cache[(numComponents * position + component)]
    }

    fun linearToSrgb(value: Float): Int {
        // Input is clamped to 0..1 before conversion.
        val v = when {
            value < 0 -> 0f
            value > 1 -> 1f
            else -> value
        }
        val fV = if (v <= 0.0031308f) v * 12.92f * 255f else (1.055f * v.pow(1f / 2.4f) - 0.055f) * 255f

        // Adding 0.5 before truncating rounds to nearest, e.g. 1.0 gives 255 and 0.002 gives 6.59
        // + 0.5, so 7.
        return (fV + 0.5f).toInt()
    }

    fun srgbToLinear(i: Int): Float {
        val iN = i / 255f
        // Small values use the linear segment, e.g. 10 gives 0.0392 / 12.92 ≈ 0.003.
        return if (iN <= 0.04045f) iN / 12.92f else ((iN + 0.055f) / 1.055f).pow(2.4f)
    }
}
