/*
 * Base for the screen toolbars: it passes the single-championship toolbar layout to
 * ToolbarController and looks up the search button, balance button and sport-and-championship
 * title in the container. Subclass init blocks run after these fields are assigned, so they can
 * safely use them.
 */
package toolbar

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import app.ui.toolbar.ToolbarController
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.uiCore.widget.SportAndChampTitle
import com.welteza.app.uiCore.widget.ToolbarBalanceButton

abstract class BaseToolbar(activity: Activity, toolbarContainer: FrameLayout, ixreRenBundle: IxreRenBundle):ToolbarController(R.layout.toolbar_champ_matches_single, activity, toolbarContainer, ixreRenBundle) {
    val searchButton: View = toolbarContainer.findViewById(com.appsflyer.R.id.search_button)
    val balanceButton: ToolbarBalanceButton = toolbarContainer.findViewById(R.id.balance_button)
    val sportAndChampTitle: SportAndChampTitle = toolbarContainer.findViewById(R.id.sport_and_champ_title)
}
