/*
 * Handles a click on the registration item by reporting a ClickMenuItemEvent named "registration"
 * for the presenter's screen, then navigating with a RegistrationNavCmd.
 */
package app.profile.header

import android.view.View
import app.analytics2.ClickMenuItemEvent
import com.welteza.app.model.navCmd.RegistrationNavCmd

class RegistrationClickHandler(private val presenter: AuthButtonsView) : (View) -> Unit {
    override fun invoke(view: View) {
        presenter.analyticsService.onReportReady(ClickMenuItemEvent("registration", presenter.screen))
        val navCmd = RegistrationNavCmd(null, null, false)
        presenter.navCmdEvents.navigate(null, navCmd)
    }
}
