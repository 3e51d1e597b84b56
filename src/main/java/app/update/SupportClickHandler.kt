/*
 * Click handler that runs a new support navigation command against the update activity, ignoring
 * the view.
 */
package app.update

import android.view.View
import com.welteza.app.model.navCmd.SupportNavCmd
import com.welteza.app.ui.updateFlow.UpdateActivity

class SupportClickHandler(
    private val activity: UpdateActivity
) : (View) -> Unit {

    override fun invoke(unused: View) {
        SupportNavCmd().execute(activity)
    }
}
