/*
 * Click handler that finishes the update activity; the clicked view is ignored.
 */
package app.update

import android.view.View
import com.welteza.app.ui.updateFlow.UpdateActivity

class CloseClickHandler(
    private val activity: UpdateActivity
) : (View) -> Unit {

    override fun invoke(unused: View) {
        activity.finish()
    }
}
