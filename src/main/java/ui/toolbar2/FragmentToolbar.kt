/*
 * Plain BaseToolbar for a FragmentActivity, adding nothing beyond the shared views and layout.
 */
package ui.toolbar2

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.welteza.app.model.IxreRenBundle

class FragmentToolbar(
    activity: FragmentActivity, toolbarContainer: FrameLayout, ixreRenBundle: IxreRenBundle
) : BaseToolbar(activity, toolbarContainer, ixreRenBundle)
