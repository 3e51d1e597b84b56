/*
 * Forwards login, registration and identification events, and any other event, to the AppsFlyer
 * SDK, and keeps the SDK's customer user id in step with the current login. extractUserId
 * normalises a raw login and updates the SDK id as a side effect. Each reporting branch calls it
 * first and logs only when it yields a login, except the fallback branch, which logs regardless.
 */
package app.analytics3

import android.app.Application
import app.analytics.AnalyticsListener
import app.analytics2.AnalyticsEvent
import app.analytics2.EmptyEvent
import app.analytics2.LoginEvent
import app.analytics2.RegistrationCompletedEvent
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.welteza.app.model.User

class AppsFlyerReport(
    private val application: Application,
) : AnalyticsListener {

    /**
     * Returns null for null or blank input; otherwise keeps the trimmed text before the first
     * underscore, so "anna_77" becomes "anna" and a value with no underscore is kept whole.
     */
    private fun extractUserId(userId: String?): String? {
        val nonNullUserId = userId ?: return null
        if (nonNullUserId.isBlank()) return null

        val appsFlyerUserId = AppsFlyerProperties.getInstance()
            .getString("AppUserId")

        val login = nonNullUserId
            .split("_")
            .getOrNull(0)
            ?.trim()
            ?: return null
        if (login.isBlank()) return null
        // Calls setCustomerUserId only when the stored AppUserId property differs, so the same
        // login is not set twice.
        if (appsFlyerUserId != login) {
            AppsFlyerLib.getInstance().setCustomerUserId(login)
        }
        return login
    }

    override fun onUserUpdated(user: User) {
        extractUserId(user.info.login)
    }

    override fun onReportReady(event: AnalyticsEvent) {
        if (event is LoginEvent) {
            extractUserId(event.login)?.let { login ->
                AppsFlyerLib.getInstance()
                    .logEvent(
                        application, "login",
                        mapOf("login" to login, "af_currency" to event.currency)
                    )
            }
        } else if (event is RegistrationCompletedEvent) {
            extractUserId(event.login)?.let { login ->
                AppsFlyerLib.getInstance()
                    .logEvent(
                        application, "af_complete_registration",
                        hashMapOf<String, Any>(
                            "login" to login,
                            "af_success" to "true",
                            "af_currency" to event.currency
                        ).also { map ->
                            event.promoCode?.let { map["promo_code"] = it }
                        }
                    )
            }
        } else if (event is EmptyEvent) {
            // Identification events carry the login in their values map; a missing or non-String
            // value yields null and nothing is logged.
            extractUserId(event.getValues()["login"] as? String)?.let { login ->
                AppsFlyerLib.getInstance()
                    .logEvent(
                        application, "identification_complete",
                        mapOf("login" to login, "af_success" to true)
                    )
            }
        } else {
            // Called only to sync the user id; the event below is logged even when no login is
            // found.
            extractUserId(event.getValues()["login"] as? String)
            AppsFlyerLib.getInstance()
                .logEvent(
                    application, event.name,
                    event.getValues() as Map<String, Any>
                )
        }
    }

    override fun onFlush() {}
}
