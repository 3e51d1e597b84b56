/*
 * Describes an activity's sizing: preferred, minimum, maximum and current sizes, plus applying a
 * size to an activity. Size is a width and height pair that is compared by value.
 */
package app.contract

import android.app.Activity

interface ScreenSizer {
    class Size(
        val width: Int,
        val height: Int,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Size) return false

            if (width != other.width) return false
            if (height != other.height) return false

            return true
        }

        /**
         * Combines both fields, e.g. width 2 and height 3 give 31*2+3 = 65, so equal sizes always
         * hash equally.
         */
        override fun hashCode(): Int {
            var result = width
            result = 31 * result + height
            return result
        }

        override fun toString(): String {
            return "Size(width=$width, height=$height)"
        }
    }

    val preferredSize: Size
    val minimumSize: Size
    val maximumSize: Size
    val currentSize: Size

    fun applySize(activity: Activity)
}
