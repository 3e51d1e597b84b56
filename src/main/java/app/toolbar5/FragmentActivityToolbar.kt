/*
 * Notifications toolbar for any FragmentActivity. It adds nothing beyond passing its arguments to
 * NotificationsToolbar.
 */
package app.toolbar5

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.welteza.app.model.IxreRenBundle

class FragmentActivityToolbar(
        activity: FragmentActivity,
        toolbarContainer: FrameLayout,
        ixreRenBundle: IxreRenBundle,
) : NotificationsToolbar(activity, toolbarContainer, ixreRenBundle)
