/*
 * Base toolbar that passes the toolbar_wg layout to ToolbarController, then takes the reload
 * button, balance button and title view from the container and sets the title text from a
 * TextWrapper.
 */
package ui

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.toolbar.ToolbarController
import app.util.setWrappedText
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.uiCore.widget.ToolbarBalanceButton

abstract class BaseToolbar(
    titleTW: TextWrapper,
    activity: Activity,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle
) : ToolbarController(R.layout.toolbar_wg, activity, toolbarContainer, ixreRenBundle) {

    val reloadButton: View
    val balanceButton: ToolbarBalanceButton

    /**
     * Runs after the ToolbarController constructor. Each findViewById result goes into a non-null
     * type, so an id missing from the container fails here.
     */
    init {
        reloadButton = toolbarContainer.findViewById(R.id.reload_button)

        val titleTextView: TextView = toolbarContainer.findViewById(R.id.title_text_view)
        balanceButton = toolbarContainer.findViewById(R.id.balance_button)
        titleTextView.setWrappedText(titleTW)
    }
}
