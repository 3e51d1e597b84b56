/*
 * Wires the login and registration buttons inside the given layout to click handlers that each
 * receive this view, so they can reach its screen, navigation callback and analytics listener. All
 * wiring happens once, in init.
 */
package app.profile.header

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.AnalyticsListener
import app.util.setOnClickAction
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import koin.KoinComponent
import org.koin.core.component.get

class AuthButtonsView(
    val screen: Screen,
    rootView: ConstraintLayout,
    val navCmdEvents: NavCmdEvents,
    ) : KoinComponent {

    val rootView: View = rootView

    /**
     * Looked up from Koin on first access, not at construction.
     */
    val analyticsService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AnalyticsListener>() }

    init {
        val loginButton = rootView.findViewById<View>(R.id.login_button)
        val registrationButton = rootView.findViewById<View>(R.id.register_button)
        val loginClickHandler = LoginClickHandler(this)
        val registrationClickHandler = RegistrationClickHandler(this)
        loginButton?.setOnClickAction(loginClickHandler)
        registrationButton?.setOnClickAction(registrationClickHandler)
    }
}
