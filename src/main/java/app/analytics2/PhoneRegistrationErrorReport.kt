package app.analytics2

import java.io.Serializable

/** A failed registration attempt by phone: why it failed and the server's or the error's message. */
class PhoneRegistrationErrorReport(
    val phone: String,
    val email: String?,
    val type: ErrorType,
    val message: String?,
) : AnalyticsEvent() {
    override val name: String = "registration_error"

    enum class ErrorType { DEBOUNCE, API, OTHER }

    override fun getParameters(): Map<String, Serializable?> = mapOf(
        "phone" to phone,
        "email" to email,
        "error_type" to type.name.lowercase(),
        "error_message" to message,
    )
}
