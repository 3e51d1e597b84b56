/*
 * Maps each continue-button kind to which of the two colored buttons is shown.
 */
package com.welteza.app.model

enum class ButtonContinueType(
    val isYellowButtonVisible: Boolean,
    val isGreenButtonVisible: Boolean
) {
    YELLOW(true, false),
    GREEN(false, true)
}
