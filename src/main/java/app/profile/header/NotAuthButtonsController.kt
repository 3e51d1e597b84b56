/*
 * Switches a group of views against an animated pair of login and registration buttons. Each
 * button logs a menu click for the current navigation style's screen, then sends a prebuilt
 * command. The caller sets authorized and visible and then calls updateVisibility. The buttons'
 * isVisibleState records which animator ran last, so repeated calls start nothing new.
 */
package app.profile.header

import android.view.View
import app.analytics.AnalyticsListener
import app.analytics2.ClickMenuItemEvent
import app.util.setOnClickAction
import app.util.setVisibleOrGone
import com.welteza.app.model.Global
import com.welteza.app.model.getScreen
import com.welteza.app.model.navCmd.AuthorizeNavCmd
import com.welteza.app.model.navCmd.RegistrationNavCmd
import com.welteza.app.uiCore.widget.NotAuthButtons

class NotAuthButtonsController(
    private val appReport: AnalyticsListener,
    private val otherViews: List<View>,
    var visible: Boolean,
    private val navCmdEvents: NavCmdEvents,
    private val notAuthButtons: NotAuthButtons,
) {

    /**
     * Starts false, so until it is set, updateVisibility shows the other views and hides the
     * buttons.
     */
    var authorized: Boolean = false

    /**
     * Built once and reused for every click.
     */
    private val authorizeCmd: AuthorizeNavCmd = AuthorizeNavCmd()
    private val registrationCmd: RegistrationNavCmd = RegistrationNavCmd(null, null, false)

    init {
        // The other views start out shown, whatever visible holds; the buttons are not touched
        // until updateVisibility runs.
        otherViews.forEach { view ->
            view.setVisibleOrGone(true)
        }

        notAuthButtons.binding.leftText.setOnClickAction {
            appReport.onReportReady(
                ClickMenuItemEvent("login", Global.uiNavigationStyle.getScreen())
            )
            navCmdEvents.navigate(null, authorizeCmd)
        }

        notAuthButtons.binding.rightText.setOnClickAction {
            appReport.onReportReady(
                ClickMenuItemEvent("registration", Global.uiNavigationStyle.getScreen())
            )
            navCmdEvents.navigate(null, registrationCmd)
        }
    }

    /**
     * The buttons appear only when authorized is true and visible is false, and then the other
     * views are gone. Every other combination shows the other views and hides the buttons.
     */
    fun updateVisibility() {
        if (authorized) {
            if (visible) {
                otherViews.forEach { view ->
                    view.setVisibleOrGone(true)
                }
                if (notAuthButtons.isVisibleState) {
                    notAuthButtons.isVisibleState = false
                    // The opposite animator is cancelled first, so a half-run show does not keep
                    // working against the hide.
                    notAuthButtons.showAnimator.cancel()
                    notAuthButtons.hideAnimator.start()
                }
            } else {
                otherViews.forEach { view ->
                    view.setVisibleOrGone(false)
                }
                if (!notAuthButtons.isVisibleState) {
                    notAuthButtons.isVisibleState = true
                    notAuthButtons.hideAnimator.cancel()
                    notAuthButtons.showAnimator.start()
                }
            }
        } else {
            otherViews.forEach { view ->
                view.setVisibleOrGone(true)
            }
            if (notAuthButtons.isVisibleState) {
                notAuthButtons.isVisibleState = false
                notAuthButtons.showAnimator.cancel()
                notAuthButtons.hideAnimator.start()
            }
        }
    }
}
