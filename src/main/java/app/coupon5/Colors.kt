/*
 * Immutable set of eight ARGB color ints, each base color paired with an opacity-60 slot, plus a
 * DEFAULT instance.
 */
package app.coupon5

data class Colors(
    val red: Int,
    val redOpacity60: Int,
    val green: Int,
    val greenOpacity60: Int,
    val grayC1: Int,
    val grayC1Opacity60: Int,
    val grayC3: Int,
    val grayC3Opacity60: Int,
) {

    companion object {

        /**
         * Literals like 0xFFFF0000 exceed Int range, so toInt() keeps the bits as negative Ints.
         */
        val DEFAULT = Colors(
            red = 0xFFFF0000.toInt(),
            redOpacity60 = 0xFFFF0000.toInt(),
            green = 0xFF00FF00.toInt(),
            greenOpacity60 = 0xFF00FF00.toInt(),
            grayC1 = 0xFF000000.toInt(),
            grayC1Opacity60 = 0xFF000000.toInt(),
            grayC3 = 0xFF000000.toInt(),
            grayC3Opacity60 = 0xFF000000.toInt(),
        )
    }
}
