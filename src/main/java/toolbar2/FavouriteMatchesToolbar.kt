/*
 * Plain shared toolbar for a FragmentActivity, adding nothing to the base layout, buttons or
 * controller setup.
 */
package toolbar2

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.welteza.app.model.IxreRenBundle

class FavouriteMatchesToolbar(
    activity: FragmentActivity,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
) : BaseToolbar(activity, toolbarContainer, ixreRenBundle)
