/*
 * Handles a click on the login item by reporting a ClickMenuItemEvent named "login" for the
 * presenter's screen, then navigating with a new AuthorizeNavCmd.
 */
package app.profile.header

import android.view.View
import app.analytics2.ClickMenuItemEvent
import com.welteza.app.model.navCmd.AuthorizeNavCmd

class LoginClickHandler(private val presenter: AuthButtonsView) : (View) -> Unit {
    override fun invoke(view: View) {
        presenter.analyticsService.onReportReady(ClickMenuItemEvent("login", presenter.screen))
        val navCmd = AuthorizeNavCmd()
        presenter.navCmdEvents.navigate(null, navCmd)
    }
}
