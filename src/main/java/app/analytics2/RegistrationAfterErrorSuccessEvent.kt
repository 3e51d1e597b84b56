/*
 * Reports a registration that succeeded after an earlier error, passing phone and email unchanged,
 * and either may be null.
 */
package app.analytics2

import java.io.Serializable

class RegistrationAfterErrorSuccessEvent(
    val phone: String?,
    val email: String?,
) : AnalyticsEvent() {
    override val name: String = "registration_after_error_success"

    override fun getParameters(): Map<String, Serializable?> {
        return mapOf(
            "phone" to phone,
            "email" to email,
        )
    }
}
