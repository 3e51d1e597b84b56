/*
 * Callback that runs a SolbeTorNavCmd, with true as its argument, against the given activity.
 */
package session

import com.welteza.app.model.navCmd.SolbeTorNavCmd
import com.welteza.app.ui.calraLinFlow.CalraLinActivity

internal class SolbeTorAction(
    private val activity: CalraLinActivity
) : () -> Unit {

    override fun invoke() {
        SolbeTorNavCmd(true).execute(activity)
    }
}
