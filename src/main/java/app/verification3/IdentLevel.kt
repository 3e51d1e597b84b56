package app.verification3

/** How far the user's identity is confirmed. */
enum class IdentLevel {
    NOT_IDENTIFIED,
    SIMPLE,
    FULL,
}
