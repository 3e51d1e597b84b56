package app.util

/** How far an app bar is open, as AppBarStateListener reports it. */
enum class AppBarState {
    EXPANDED,
    COLLAPSED,
    INTERMEDIATE,
}
