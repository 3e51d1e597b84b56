/*
 * A profile toolbar that adds nothing to the layout and view lookups that ProfileToolbar already
 * does.
 */
package toolbar5

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.welteza.app.model.IxreRenBundle

class FragmentProfileToolbar(
    activity: FragmentActivity,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
) : ProfileToolbar(activity, toolbarContainer, ixreRenBundle) {

}
