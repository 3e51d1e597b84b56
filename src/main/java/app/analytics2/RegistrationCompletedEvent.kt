/*
 * Reports a finished registration with the login and currency, and a promo code that is passed
 * through as null when absent.
 */
package app.analytics2

import java.io.Serializable

class RegistrationCompletedEvent(
    val login: String,
    val currency: String,
    val promoCode: String?,
) : AnalyticsEvent() {
    override val name: String = "registration_completed"

    override fun getParameters(): Map<String, Serializable?> {
        return mapOf(
            "login" to login,
            "currency" to currency,
            "promo_code" to promoCode,
        )
    }
}
