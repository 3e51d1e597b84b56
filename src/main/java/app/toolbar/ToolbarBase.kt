/*
 * Base for the app's toolbars: it passes one fixed layout id to ToolbarController and looks up the
 * search button, champ_title view and balance button in the container.
 */
package app.toolbar

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import app.ui.toolbar.ToolbarController
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.uiCore.widget.ChampTitle
import com.welteza.app.uiCore.widget.ToolbarBalanceButton

abstract class ToolbarBase(
    activity: Activity,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle
) : ToolbarController(
    TOOLBAR_RES_ID,
    activity,
    toolbarContainer,
    ixreRenBundle
) {

    /**
     * These lookups run right after ToolbarController's constructor; if an id is missing from the
     * container, findViewById returns null and assigning that to these non-null properties throws.
     */
    val searchButton: View = toolbarContainer.findViewById(R.id.search_button)
    val champTitle: ChampTitle = toolbarContainer.findViewById(R.id.champ_title)
    val balanceButton: ToolbarBalanceButton = toolbarContainer.findViewById(R.id.balance_button)

    /**
     * Kept in a companion so the layout id can be used in the superclass constructor call, where
     * instance members are not yet available.
     */
    private companion object {
        val TOOLBAR_RES_ID: Int = R.layout.toolbar_champ_matches
    }
}
