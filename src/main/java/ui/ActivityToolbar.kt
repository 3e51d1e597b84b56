/*
 * Gives a FragmentActivity a toolbar that adds nothing to BaseToolbar; the title, reload and
 * balance setup all happen in the base class.
 */
package ui

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.textWrapper.TextWrapper

class ActivityToolbar(
    titleTW: TextWrapper,
    activity: FragmentActivity,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
    isLoading: Boolean
) : BaseToolbar(titleTW, activity, toolbarContainer, ixreRenBundle)
