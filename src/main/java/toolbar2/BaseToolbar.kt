/*
 * Shared toolbar base that hands the favourite-matches toolbar layout to ToolbarController and
 * looks up the filter and delete buttons in the container.
 */
package toolbar2

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.ui.toolbar.ToolbarController
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle

abstract class BaseToolbar(
    activity: Activity,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
): ToolbarController(
    R.layout.toolbar_favourite_matches,
    activity,
    toolbarContainer,
    ixreRenBundle,
) {
    /**
     * Both lookups run after the superclass constructor; the non-null property types mean
     * construction fails if either id is absent from the container.
     */
    val filterButton: ImageView = toolbarContainer.findViewById(R.id.filter_button)
    val deleteButton: View = toolbarContainer.findViewById(R.id.delete_button)
}
