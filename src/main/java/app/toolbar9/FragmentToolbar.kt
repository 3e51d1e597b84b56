/*
 * Adds nothing to BaseToolbar; it only lets a FragmentActivity host the shared toolbar with the
 * given title.
 */
package app.toolbar9

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.textWrapper.TextWrapper

class FragmentToolbar(
    titleTW: TextWrapper,
    activity: FragmentActivity,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle
) : BaseToolbar(
    titleTW = titleTW,
    activity = activity,
    toolbarContainer = toolbarContainer,
    ixreRenBundle = ixreRenBundle
) {
}
