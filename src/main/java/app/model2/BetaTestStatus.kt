package app.model2

/** The user's state in the beta-test programme, as the remote availability conditions and the beta-test screens check it. */
enum class BetaTestStatus {
    APPROVED,
    PENDING,
    REJECTED,
    NOT_APPLIED,
    CREATED,
    ON_REVIEW,
    SUBSCRIBED,
    NOT_SUBSCRIBED,
}
