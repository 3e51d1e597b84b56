/*
 * Base for toolbars built on the main toolbar layout: it sets the title and shows the search
 * button. Factory2 chooses the subclass from the interfaces the activity implements. Each
 * subclass's init runs after this base init, so the title and search button are set before
 * subclass work such as drawer or bottom-menu setup. The search, balance and refresh views are
 * looked up once in the container and exposed for callers to wire.
 */
package app.toolbar3

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.main2.DrawerHost
import app.main2.MainFlowHost
import app.ui.toolbar.ToolbarController
import app.util.setVisibleOrGone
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
) : ToolbarController(
    R.layout.toolbar_main,
    activity,
    toolbarContainer,
    ixreRenBundle
) {

    object Factory2 {

        fun create(
            titleTW: TextWrapper,
            activity: FragmentActivity,
            toolbarContainer: FrameLayout,
            ixreRenBundle: IxreRenBundle
        ): BaseToolbar {
            // The checks run in order, so an activity that is both a DrawerHost and a MainFlowHost
            // gets a BurgerMenuToolbar. Any other activity gets a DefaultToolbar.
            return when (activity) {
                is DrawerHost -> {
                    BurgerMenuToolbar(
                        titleTW = titleTW,
                        toolbarContainer = toolbarContainer,
                        ixreRenBundle = ixreRenBundle,
                        burgerMenuActivity = activity
                    )
                }

                is MainFlowHost -> {
                    BottomMenuToolbar(
                        toolbarContainer = toolbarContainer,
                        ixreRenBundle = ixreRenBundle,
                        titleTW = titleTW,
                        bottomMenuActivity = activity
                    )
                }

                else -> {
                    DefaultToolbar(
                        titleTW = titleTW,
                        activity = activity,
                        toolbarContainer = toolbarContainer,
                        ixreRenBundle = ixreRenBundle
                    )
                }
            }
        }
    }

    /**
     * The init block below relies on this being assigned already, which holds only because it is
     * declared above that block.
     */
    val searchButton: View = toolbarContainer.findViewById(R.id.search_button)
    val balanceButton: ToolbarBalanceButton = toolbarContainer.findViewById(R.id.balance_button)
    // Only a toolbar whose layout holds a refresh button has one (null elsewhere).
    val refreshButton: View? = toolbarContainer.findViewById(R.id.refresh_button)

    init {
        val titleTextView: TextView = toolbarContainer.findViewById(R.id.title_text_view)

        setWrappedText(titleTextView, titleTW)
        setVisibleOrGone(searchButton, true)
    }
}
