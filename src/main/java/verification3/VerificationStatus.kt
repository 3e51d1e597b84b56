package verification3

/** The state of a document verification order. */
enum class VerificationStatus {
    PENDING,
    PROCESSING,
    PROBLEMS,
    APPROVED,
    FAILED,
}
