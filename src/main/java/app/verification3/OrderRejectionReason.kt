package app.verification3

/** Why an identification order was rejected (reason of a bind-result error). */
enum class OrderRejectionReason(val value: String) {
    PASSPORT_INVALID("passportInvalid"),
    INCORRECT_PERSONAL_DATA("incorrectPersonalData"),
    TIMEOUT("timeout"),
    OTHER("other");

    companion object {
        fun fromValue(value: String?): OrderRejectionReason? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
