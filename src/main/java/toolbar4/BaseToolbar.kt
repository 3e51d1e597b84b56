/*
 * Base for the toolbar4 toolbars, built on ToolbarController with the toolbar_match layout and a
 * bundle. Its properties look up the shared buttons, team names and scores in the container. They
 * run after the ToolbarController constructor, and each is declared non-null, so an id missing
 * from the container makes construction throw.
 */
package toolbar4

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.toolbar.ToolbarController
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.uiCore.widget.ToolbarBalanceButton

abstract class BaseToolbar(activity: Activity, toolbarContainer: FrameLayout, ixreRenBundle: IxreRenBundle) :
    ToolbarController(R.layout.toolbar_match, activity, toolbarContainer, ixreRenBundle) {

    /**
     * Both flags start false and are not read here.
     */
    var hasScores: Boolean = false
    var hasTimer: Boolean = false

    val secretButton: View = toolbarContainer.findViewById(R.id.secret_button)
    val balanceButton: ToolbarBalanceButton = toolbarContainer.findViewById(R.id.balance_button)

    val namesAndScoresContainer: View = toolbarContainer.findViewById(R.id.names_and_scores_container)
    val team1NameView: TextView = toolbarContainer.findViewById(R.id.team_1_name_text_view)
    val team2NameView: TextView = toolbarContainer.findViewById(R.id.team_2_name_text_view)
    val score1View: TextView = toolbarContainer.findViewById(R.id.score_1_text_view)
    val score2View: TextView = toolbarContainer.findViewById(R.id.score_2_text_view)
}
