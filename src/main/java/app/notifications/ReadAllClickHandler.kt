/*
 * Click listener, written as a function object, that ignores the clicked view and starts the
 * fragment view model's read-all action.
 */
package app.notifications

import android.view.View
import com.welteza.app.ui.notificationsFlow.NotificationsFragment

class ReadAllClickHandler(
    private val fragment: NotificationsFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.run {
            viewModel.wannaReadAllNotifications()
        }
    }
}
