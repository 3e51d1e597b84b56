package app.verification3

/** How far the user's identity is confirmed. */
enum class IdentLevel {
    NOT_IDENTIFIED,
    SIMPLE,
    FULL;

    val isSet: Boolean get() = this != NOT_IDENTIFIED

    /** An unidentified user may not bet, deposit or withdraw: identification comes first. */
    val hasProblem: Boolean get() = !isSet
    val canBet: Boolean get() = isSet
    val canDeposit: Boolean get() = isSet
    val canWithdrawal: Boolean get() = isSet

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
