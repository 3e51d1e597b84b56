package app.verification3

/**
 * The account lock state the server reports in stateLock. fromValue matches the server string
 * ignoring case and gives null for an unknown one.
 */
enum class LockState(val value: String) {
    NOT_BLOCKED("not_blocked"),
    BLOCKED("blocked"),
    DELETED("deleted"),
    NOT_BOUND("not_bound"),
    PASSPORT_LOCKED("passport_locked"),
    DUPLICATE_PASSPORT("duplicate_passport"),
    EXPIRED_PASSPORT("expired_passport");

    /**
     * Any lock but an expired passport stops betting and payments until it is resolved (an expired
     * passport is allowed while it can still be resolved, see IdentInfo.canBet).
     */
    val hasProblem: Boolean get() = this != NOT_BLOCKED && this != EXPIRED_PASSPORT
    val canBet: Boolean get() = !hasProblem
    val canDeposit: Boolean get() = !hasProblem
    val canWithdrawal: Boolean get() = !hasProblem

    companion object {
        fun fromValue(value: String?): LockState? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
