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

    companion object {
        fun fromValue(value: String?): LockState? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
