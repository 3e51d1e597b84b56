/*
 * Shared base for the toolbars. It passes the toggle-balance layout to ToolbarController, looks up
 * the balance, title and visibility-toggle views in the container, and sets the title text once at
 * construction.
 */
package app.toolbar9

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.toolbar.ToolbarController
import app.util.setWrappedText
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.textWrapper.TextWrapper

abstract class BaseToolbar(
    titleTW: TextWrapper,
    activity: Activity,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle
) : ToolbarController(
    R.layout.toolbar_toggle_balance,
    activity,
    toolbarContainer,
    ixreRenBundle
) {

    // region Views
    val balanceButton: View = toolbarContainer.findViewById(R.id.balance_button)

    val rootLayout: ConstraintLayout = toolbarContainer.findViewById(R.id.root)

    /**
     * There are two balance views, one for the shown value and one for the hidden form. This class
     * only looks them up and leaves switching between them to others.
     */
    val balanceText: TextView = toolbarContainer.findViewById(R.id.balance_text_view)
    val balanceHiddenText: TextView = toolbarContainer.findViewById(R.id.balance_hidden_text_view)
    val toggleVisibilityButton: LottieAnimationView =
        toolbarContainer.findViewById(R.id.toggle_balance_visibility_button)
    // endregion

    var visible: Boolean? = null

    init {
        // The title view is not kept as a field, so changing the title later needs a fresh lookup.
        toolbarContainer.findViewById<TextView>(R.id.title_text_view).setWrappedText(titleTW)
    }
}
