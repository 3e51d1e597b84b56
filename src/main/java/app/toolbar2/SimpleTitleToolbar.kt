/*
 * Concrete title toolbar with nothing added, for callers holding a plain Activity; it only passes
 * its arguments to TitleToolbar.
 */
package app.toolbar2

import android.app.Activity
import android.widget.FrameLayout
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.textWrapper.TextWrapper

class SimpleTitleToolbar(
    titleTW: TextWrapper,
    activity: Activity,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
) : TitleToolbar(titleTW, activity, toolbarContainer, ixreRenBundle)
