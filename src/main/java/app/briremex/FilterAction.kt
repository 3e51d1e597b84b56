package app.briremex

/**
 * The filter chips of the main screen: the sport picker, "today only" and "only with video".
 */
enum class FilterAction {
    SPORT,
    TODAY_FILTER,
    VIDEO_FILTER,
}
