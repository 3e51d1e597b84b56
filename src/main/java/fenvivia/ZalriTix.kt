package fenvivia

/**
 * The theme and navigation style guide's radio states: one theme flag and one navigation flag are
 * true at a time.
 */
data class ZalriTix(
    val isDark: Boolean,
    val isBottomMenu: Boolean,
    val isBurgerMenu: Boolean,
    val isLight: Boolean,
    val isSystem: Boolean,
)
