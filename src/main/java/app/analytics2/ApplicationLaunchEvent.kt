/*
 * Reports an app launch with a single type parameter telling whether a login was supplied.
 */
package app.analytics2

import java.io.Serializable

/**
 * Событие для аналитики запуска приложения.
 */
class ApplicationLaunchEvent(
    val login: String?,
) : AnalyticsEvent() {

    override val name = "application_launch"

    /**
     * A null, empty or whitespace-only login all give without_login.
     */
    override fun getParameters(): Map<String, Serializable?> {
        return mapOf(
            "type" to if (login.isNullOrBlank()) "without_login" else "with_login",
        )
    }
}
