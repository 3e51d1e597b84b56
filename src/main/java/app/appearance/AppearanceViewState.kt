package app.appearance

/**
 * Which option of each appearance group is checked; the order is the one AppearanceViewModel
 * builds it in.
 */
data class AppearanceViewState(
    val darkTheme: Boolean,
    val bottomNav: Boolean,
    val burgerNav: Boolean,
    val lightTheme: Boolean,
    val systemTheme: Boolean,
    val modernCard: Boolean,
    val classicCard: Boolean,
    val compactCard: Boolean,
)
