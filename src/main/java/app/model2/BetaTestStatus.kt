package app.model2

/** The user's state in the beta-test programme, as the remote availability conditions check it. */
enum class BetaTestStatus {
    APPROVED,
    PENDING,
    REJECTED,
    NOT_APPLIED,
}
