package app.model2

/** Which reaction animation a settled bet shows: a win, a loss, or still waiting. */
enum class LoadStatus {
    WIN,
    FAIL,
    WAIT,
}
