/*
 * Holds the two visibility flags that the bottom menu screen renders.
 */
package ui.mainflow

data class MainWithBottomMenuViewState(
    val isMenuDotVisible: Boolean,
    val isSportGamesTvVisible: Boolean,
)
