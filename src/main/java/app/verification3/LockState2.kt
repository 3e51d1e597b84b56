package app.verification3

/** The lock problems the lock-state problem screen explains (its texts are in LockStateProblemTypeExt). */
enum class LockState2 {
    NOT_BOUND,
    BLOCKED,
    DELETED,
    PASSPORT_LOCKED,
    DUPLICATE_PASSPORT,
}
