package app.verification3

/** The state of the user's identification order (stateIdent). */
enum class IdentOrderState(val value: String) {
    NONE("none"),
    PROCESSING("processing"),
    ERROR("error");

    companion object {
        fun fromValue(value: String?): IdentOrderState? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
