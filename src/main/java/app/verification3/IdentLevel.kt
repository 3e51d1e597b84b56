package app.verification3

/** How far the user's identity is confirmed. */
enum class IdentLevel {
    NOT_IDENTIFIED,
    SIMPLE,
    FULL;

    companion object {
        /** The server's stateBinding: "limited" is the simple level. Unknown values give null. */
        fun fromValue(value: String?): IdentLevel? = when (value?.lowercase()) {
            "not_identified" -> NOT_IDENTIFIED
            "limited" -> SIMPLE
            "full" -> FULL
            else -> null
        }
    }
}
