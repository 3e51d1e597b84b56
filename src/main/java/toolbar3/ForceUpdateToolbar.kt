/*
 * Base that fixes ToolbarController's layout to R.layout.toolbar_force_update, while subclasses
 * supply the activity, container and bundle.
 */
package toolbar3

import android.app.Activity
import android.widget.FrameLayout
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle
import app.ui.toolbar.ToolbarController

abstract class ForceUpdateToolbar(
    activity: Activity,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
) : ToolbarController(
    R.layout.toolbar_force_update,
    activity,
    toolbarContainer,
    ixreRenBundle,
)
