/*
 * Holds a display's size in pixels and dp together with its density, and renders them as readable
 * multi-line text. Its fields are private, so callers get the values through toPresentableString
 * or the generated toString.
 */
package com.welteza.app.model

import java.io.Serializable

data class ScreenInfo(
    private val widthInPx: Int,
    private val heightInPx: Int,
    private val density: Float,
    private val widthInDp: Int,
    private val heightInDp: Int
) : Serializable {

    /**
     * Emits five label-value-unit lines joined by single newlines with no trailing newline; for
     * example, widthInPx 1080 yields "Width in pixels = 1080 px".
     */
    fun toPresentableString(): String {
        return buildString {
            append("Width in pixels = ")
            append(widthInPx)
            append(" px")

            append("\n")
            append("Height in pixels = ")
            append(heightInPx)
            append(" px")

            append("\n")
            append("Density = ")
            append(density)
            append(" px per inch")

            append("\n")
            append("Width in dp = ")
            append(widthInDp)
            append(" dp")

            append("\n")
            append("Height in dp = ")
            append(heightInDp)
            append(" dp")
        }
    }
}
