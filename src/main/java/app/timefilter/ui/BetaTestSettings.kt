package app.timefilter.ui

/**
 * The time filter sheet's check marks: one flag per period, true for the active filter.
 */
data class BetaTestSettings(
    val for3d: Boolean,
    val for2h: Boolean,
    val for6h: Boolean,
    val for12h: Boolean,
    val for24h: Boolean,
    val forWeek: Boolean,
    val today: Boolean,
)
