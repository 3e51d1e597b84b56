@file:JvmName("y_2")

package kotlin.text

/**
 * Parses the string as a [UInt] number and returns the result or `null` if the string is not a valid representation of a number.
 */
public fun String.a(): UInt? {
    checkRadix(10)

    val length = this.length
    if (length == 0) return null

    val firstChar = this[0]
    val start: Int
    // A leading '-' lands here and is rejected, as is a lone "+".
    if (firstChar < '0') {
        // only a leading plus sign may precede the digits
        if (length == 1 || firstChar != '+') return null
        start = 1
    } else {
        start = 0
    }

    var index = start

    // 429496729; a result above this overflows when multiplied by 10, so it is rejected before the
    // multiplication.
    val limitBeforeMul = 0xFFFFFFFFu / 10u
    var result = 0u

    while (index < length) {
        val digit = this[index].digitToIntOrNull(10)
        if (digit == null || digit < 0) {
            return null
        }
        if (result > limitBeforeMul) {
            return null
        }

        val newResult = result * 10u + digit.toUInt()

        // At the limit, 429496729 * 10 = 4294967290; adding 6 to 9 wraps past 4294967295 to a
        // smaller value, which this comparison catches.
        if (newResult < result) {
            return null
        }
        result = newResult
        index++
    }

    return result
}

/**
 * Parses the string as a [ULong] number and returns the result or `null` if the string is not a valid representation of a number.
 */
public fun String.b(): ULong? {
    checkRadix(10)

    val length = this.length
    if (length == 0) return null

    val firstChar = this[0]
    val start: Int
    if (firstChar < '0') {
        // only a leading plus sign may precede the digits
        if (length == 1 || firstChar != '+') return null
        start = 1
    } else {
        start = 0
    }

    var index = start

    // Same guard as the UInt parser, using the 64-bit maximum divided by ten.
    val limitBeforeMul = ULong.MAX_VALUE / 10u
    var result = 0uL

    while (index < length) {
        val digit = this[index].digitToIntOrNull(10)
        if (digit == null || digit < 0) {
            return null
        }
        if (result > limitBeforeMul) {
            return null
        }

        val newResult = result * 10u + digit.toULong()

        if (newResult < result) {
            return null
        }
        result = newResult
        index++
    }

    return result
}
