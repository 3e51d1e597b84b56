/*
 * Base for screen toolbars: the constructor inflates the given layout into the container and wires
 * the back and support buttons from the bundle's toolbar config. Back calls goBack, which
 * subclasses may override, and support runs SupportNavCmd. After either click, unless the bundle's
 * strategy is UI, a MainActivity's hideOrdinarController is asked to hide with UI_AND_DATA.
 */
package app.ui.toolbar

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.stake.view.NavControllerProvider
import com.welteza.app.ui.mainFlow.MainActivity
import app.util.AndroidUtils
import app.util.setOnClickAction
import app.util.setVisibleOrGone
import com.welteza.app.bet.R
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.navCmd.SupportNavCmd

abstract class ToolbarController(
    layoutRes: Int,
    val activity: Activity,
    toolbarContainer: ViewGroup,
    val ixreRenBundle: IxreRenBundle
) {
    val toolbarView: View
    val backButton: View?
    val supportButton: View?

    init {
        val toolbarConfig = ixreRenBundle.toolbarConfig

        // Inflated with attachToRoot false so the container supplies layout params, then added
        // explicitly in the next step.
        toolbarView = LayoutInflater.from(activity).inflate(layoutRes, toolbarContainer, false)
        toolbarContainer.addView(toolbarView)

        // The lookup runs on the whole container, so it finds the first view with each id there,
        // not only inside toolbarView.
        backButton = toolbarContainer.findViewById(R.id.back_button)
        supportButton = toolbarContainer.findViewById(R.id.support_button)

        backButton.setVisibleOrGone(toolbarConfig.backButtonVisible)
        supportButton.setVisibleOrGone(toolbarConfig.supportButtonVisible)

        backButton.setOnClickAction {
            goBack()
            // Skipped when the strategy is UI, and also when the activity is not a MainActivity or
            // has no controller.
            if (ixreRenBundle.hideOrdinarStrategy != HideOrdinarStrategy.UI) {
                (activity as? MainActivity<*>)?.hideOrdinarController?.hide(
                    HideOrdinarStrategy.UI_AND_DATA
                )
            }
        }
        supportButton.setOnClickAction {
            SupportNavCmd().execute(activity)
            if (ixreRenBundle.hideOrdinarStrategy != HideOrdinarStrategy.UI) {
                (activity as? MainActivity<*>)?.hideOrdinarController?.hide(
                    HideOrdinarStrategy.UI_AND_DATA
                )
            }
        }
    }

    /**
     * Hides the keyboard first, then tries the nav controller's up action when the activity
     * provides one.
     */
    open fun goBack() {
        AndroidUtils.hideKeyboard(activity)

        // обработчик возврата
        if (activity is NavControllerProvider) {
            val navController = activity.navController
            // A null controller or a false result from navigateUp both fall back to onBackPressed.
            val handled = navController?.navigateUp() ?: false
            if (!handled) {
                activity.onBackPressed()
            }
        } else {
            activity.onBackPressed()
        }
    }
}
