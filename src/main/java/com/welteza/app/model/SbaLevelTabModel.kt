/*
 * Holds display state for one level tab: its text, its active, visibility and progress flags, a
 * bonus chest, and a nested LeftLevel with its own visibility, text and progress flag.
 */
package com.welteza.app.model

class SbaLevelTabModel(
    val isLast: Boolean,
    val isFirst: Boolean,
    val levelText: String,
    val leftLevel: LeftLevel,
    val levelIsActive: Boolean,
    private val sbaBonusChest: SbaBonusChest,
    val isSbaBonusStateGot: Boolean,
    val rightProgressIsActive: Boolean,
    val rightProgressIsVisible: Boolean,
    ) {

    class LeftLevel(
        val isVisible: Boolean,
        val levelText: String,
        val rightProgressIsActive: Boolean,
    )
}
