package app.update

/** Whether the update screen's logo is shrunk (while the APK downloads) or at full size. */
enum class ScaleCommand {
    MAKE_SCALED,
    MAKE_NOT_SCALED,
}

/** Whether the update screen's progress bar is shown (while the APK downloads) or hidden. */
enum class VisibilityCommand {
    MAKE_SHOW,
    MAKE_HIDE,
}
