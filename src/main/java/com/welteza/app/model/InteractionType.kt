/*
 * Interaction kinds, each with a lowercase string for analytics.
 */
package com.welteza.app.model

enum class InteractionType(val analyticsValue: String) {
    CLICK("click"), SWIPE("swipe");
}
