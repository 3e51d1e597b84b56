/*
 * Shared base for toolbar menus that passes the toolbar_menu layout to ToolbarController.
 */
package app.toolbar4

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import app.ui.toolbar.ToolbarController
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle

abstract class BaseToolbarMenu(
    activity: Activity,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
) : ToolbarController(R.layout.toolbar_menu, activity, toolbarContainer, ixreRenBundle) {

    /**
     * This view is looked up once, at construction. If the container has no view with this id,
     * construction throws.
     */
    val contentView: View = toolbarContainer.findViewById(com.appsflyer.R.id.content)

}
