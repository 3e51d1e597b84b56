/*
 * Records a login, sending the login method's analytics value together with the login and currency
 * strings exactly as passed in.
 */
package app.analytics2

import com.welteza.app.model.LoginBy
import java.io.Serializable

internal class LoginEvent(
    val by: LoginBy,
    val login: String,
    val currency: String
) : AnalyticsEvent() {

    override val name = eventName

    override fun getParameters(): Map<String, Serializable>
        = mapOf(
            "type" to by.analyticsValue,
            "login" to login,
            "currency" to currency
        )

    companion object {
        const val eventName = "login"
    }
}
