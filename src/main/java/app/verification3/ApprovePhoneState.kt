package app.verification3

/** Whether and how the user's phone is approved (statePhoneApprove). */
enum class ApprovePhoneState(val value: String) {
    NOT("not"),
    ECUPS("ecups"),
    OTHER("other");

    /** NOT: the phone still has to be confirmed before identification. */
    val isApproved: Boolean get() = this != NOT

    companion object {
        fun fromValue(value: String?): ApprovePhoneState? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
