/*
 * A shared base that gives ToolbarController the profile toolbar layout and looks up the title,
 * subtitle and copy views in the container. Subclasses do their own host setup in init blocks,
 * which run after these lookups.
 */
package toolbar5

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.toolbar.ToolbarController
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle

abstract class ProfileToolbar(
    activity: Activity,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
) : ToolbarController(
    R.layout.toolbar_profile,
    activity,
    toolbarContainer,
    ixreRenBundle
) {

    /**
     * Each property is declared non-null, so construction throws if an id is missing from the
     * container.
     */
    val copyView: View = toolbarContainer.findViewById<View>(R.id.copy_view)
    val titleTextView: TextView = toolbarContainer.findViewById<TextView>(R.id.title_text_view)
    val titleCopyButton: View = toolbarContainer.findViewById<View>(R.id.title_copy_button)
    val subtitleTextView: TextView = toolbarContainer.findViewById<TextView>(R.id.subtitle_text_view)
    val subtitleCopyButton: View = toolbarContainer.findViewById<View>(R.id.subtitle_copy_button)
}
