/*
 * Base for the toolbars that use the toolbar_search_matches layout. It passes that layout to
 * ToolbarController and exposes its search view.
 */
package app.toolbar7

import android.app.Activity
import android.widget.FrameLayout
import app.ui.toolbar.ToolbarController
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.uiCore.widget.SearchView2

abstract class BaseToolbar(
    activity: Activity,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle
) : ToolbarController(R.layout.toolbar_search_matches, activity, toolbarContainer, ixreRenBundle) {
    /**
     * Looked up once the superclass constructor returns; a missing search_view id fails this
     * non-null assignment.
     */
    val searchView: SearchView2 = toolbarContainer.findViewById(R.id.search_view)
}
