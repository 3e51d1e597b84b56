/*
 * A no-argument callback that clears the activity's pending favourites popup.
 */
package app.main2

import androidx.viewbinding.ViewBinding
import com.welteza.app.ui.mainFlow.MainActivity

class ClearPendingDialogAction(
    private val activity: MainActivity<*>
) : () -> Unit {
    override fun invoke() {
        activity.favouritesPopup = null
    }

}
