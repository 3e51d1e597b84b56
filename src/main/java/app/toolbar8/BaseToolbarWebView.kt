/*
 * Common base for the web-view toolbars. It hands the toolbar_web_view layout to
 * ToolbarController, then, after that constructor has run, looks up the title, refresh button and
 * progress bar in the container. It shows the wrapped title and routes refresh clicks through
 * RefreshClickListener to listener.
 */
package app.toolbar8

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.textWrapper.TextWrapper
import app.ui.toolbar.ToolbarController
import app.util.setOnClickAction
import app.util.setWrappedText

abstract class BaseToolbarWebView(
    activity: Activity,
    toolbarContainer: ViewGroup,
    ixreRenBundle: IxreRenBundle,
    titleTW: TextWrapper,
    val listener: OnRefreshListener
) : ToolbarController(
    R.layout.toolbar_web_view,
    activity,
    toolbarContainer,
    ixreRenBundle
) {
    /**
     * A missing id throws during construction, because these properties are non-null.
     */
    private val refreshButtonView: View = toolbarContainer.findViewById(R.id.refresh_button)
    private val titleTextView: TextView = toolbarContainer.findViewById(R.id.title_text_view)
    private val refreshProgressBar: View = toolbarContainer.findViewById(R.id.refresh_progress_bar)

    init {
        titleTextView.setWrappedText(titleTW)

        refreshButtonView.setOnClickAction(RefreshClickListener(this))
    }
}
