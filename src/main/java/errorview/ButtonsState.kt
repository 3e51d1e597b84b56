package errorview

/** Which of ErrorView's primary and secondary buttons show. */
enum class ButtonsState {
    NOTHING,
    ONLY_PRIMARY,
    ONLY_SECONDARY,
    BOTH,
}
