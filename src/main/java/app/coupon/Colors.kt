/*
 * Three colors for coupon views; defaultColors fills them from Android's red, green and light
 * gray.
 */
package app.coupon

import android.graphics.Color

data class Colors(
    val red: Int,
    val green: Int,
    val grayC5: Int
) {
    companion object {
        val defaultColors = Colors(Color.RED, Color.GREEN, Color.LTGRAY)
    }
}
