/*
 * Base toolbar that makes ToolbarController use the toolbar_notifications layout. It then looks up
 * the progress bar and read-all button and sets the title text to the notifications string.
 */
package app.toolbar5

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle
import app.ui.toolbar.ToolbarController
import app.util.setTextResId

abstract class NotificationsToolbar(
    activity: Activity,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle
) : ToolbarController(R.layout.toolbar_notifications, activity, toolbarContainer, ixreRenBundle) {

    /**
     * Both properties are declared non-null, so construction throws if either id is not found in
     * toolbarContainer.
     */
    val progressBar: View = toolbarContainer.findViewById<View>(R.id.progress_bar)
    val readAllButton: View = toolbarContainer.findViewById<View>(R.id.read_all_button)

    init {
        toolbarContainer.findViewById<TextView>(R.id.title_text_view).apply {
            setTextResId(R.string.notifications)
        }
    }
}
