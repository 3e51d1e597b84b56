/*
 * ForceUpdateToolbar for a FragmentActivity host, with no extra setup.
 */
package toolbar3

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.welteza.app.model.IxreRenBundle

class FragmentToolbar(
    activity: FragmentActivity,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
) : ForceUpdateToolbar(activity, toolbarContainer, ixreRenBundle)
