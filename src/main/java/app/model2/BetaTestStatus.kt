package app.model2

/**
 * The user's state in the beta-test programme, as the remote availability conditions and the beta-test screens check it.
 * The screens route by the order of the first three: on review, subscribed, not subscribed.
 */
enum class BetaTestStatus {
    ON_REVIEW,
    SUBSCRIBED,
    NOT_SUBSCRIBED,
    APPROVED,
    PENDING,
    REJECTED,
    NOT_APPLIED,
    CREATED,
}
