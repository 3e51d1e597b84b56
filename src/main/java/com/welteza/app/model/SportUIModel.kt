/*
 * Pairs a sport id with an icon and colors, defaulting to SportColorDefault.
 */
package com.welteza.app.model

class SportUIModel(
    val sportId: Int,
    val iconResId: Int,
    val sportColor: SportColor = SportColorDefault()
)
