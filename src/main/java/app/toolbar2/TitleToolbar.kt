/*
 * Base for title toolbars: it hands the default toolbar layout to ToolbarController, then finds
 * the title view in the container and sets the unwrapped title text.
 */
package app.toolbar2

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.toolbar.ToolbarController
import app.util.setTextIfChanged
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.textWrapper.TextWrapper

abstract class TitleToolbar(
    titleTW: TextWrapper,
    activity: Activity,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
) :
    ToolbarController(R.layout.toolbar_default, activity, toolbarContainer, ixreRenBundle) {

    /**
     * The base constructor runs first, so the container must hold title_text_view by then.
     */
    val titleTextView: TextView = toolbarContainer.findViewById(R.id.title_text_view)

    init {
        titleTextView.setTextIfChanged(titleTW.unwrap())
    }
}
