/*
 * Shared base for the three toolbars, inflating the right-text toolbar layout through
 * ToolbarController. Its initialiser unwraps the right and title texts into their views before any
 * subclass initialiser runs. ToolbarFactory picks the subclass from the activity's type.
 */
package toolbar6

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.main2.DrawerHost
import app.main2.MainFlowHost
import app.ui.toolbar.ToolbarController
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.textWrapper.TextWrapper

abstract class ToolbarBase(
    rightTW: TextWrapper,
    titleTW: TextWrapper,
    activity: Activity,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
) : ToolbarController(R.layout.toolbar_right_text, activity, toolbarContainer, ixreRenBundle) {

    /**
     * Exposed so callers can reach the right text after construction.
     */
    val rightTextView: TextView = toolbarContainer.findViewById(R.id.right_text_view)

    init {
        val titleTextView = toolbarContainer.findViewById<TextView>(R.id.title_text_view)

        // Blank text hides its view: for example, an empty or all-space title leaves titleTextView
        // gone, while "Home" shows it.
        val rightText = rightTW.unwrap()
        rightTextView.setTextIfChanged(rightText)
        rightTextView.setVisibleOrGone(!rightText.isBlank())
        val titleText = titleTW.unwrap()
        titleTextView.setTextIfChanged(titleText)
        titleTextView.setVisibleOrGone(!titleText.isBlank())
    }

    object ToolbarFactory {
        /**
         * DrawerHost is checked before MainFlowHost, so an activity implementing both gets a
         * DrawerToolbar; any other activity gets a FragmentToolbar.
         */
        fun create(
            rightTW: TextWrapper,
            titleTW: TextWrapper,
            activity: FragmentActivity,
            toolbarContainer: FrameLayout,
            ixreRenBundle: IxreRenBundle,
        ): ToolbarBase = when (activity) {
            is DrawerHost -> DrawerToolbar(rightTW, titleTW, activity, toolbarContainer, ixreRenBundle)
            is MainFlowHost -> ActivityToolbar(rightTW, titleTW, activity, toolbarContainer, ixreRenBundle)
            else -> FragmentToolbar(rightTW, titleTW, activity, toolbarContainer, ixreRenBundle)
        }
    }
}
