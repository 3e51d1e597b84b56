/*
 * A shared base for toolbars built on the toolbar_drive layout, which it passes to
 * ToolbarController together with the activity, container and bundle. Its views are looked up once
 * at construction, after the superclass constructor has run.
 */
package ui.toolbar

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.toolbar.ToolbarController
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle

internal abstract class BaseToolbar(
    activity: Activity,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle,
) : ToolbarController(
    R.layout.toolbar_drive,
    activity,
    toolbarContainer,
    ixreRenBundle,
) {
    /**
     * The declared types are non-null, so construction fails with an exception if any of these ids
     * is absent from the container.
     */
    val clickView: View = toolbarContainer.findViewById(R.id.click_view)
    val rulesButton: View = toolbarContainer.findViewById(R.id.rules_button)
    val titleTextView: TextView = toolbarContainer.findViewById(R.id.title_text_view)
    val chevronImageView: View = toolbarContainer.findViewById(R.id.chevron_image_view)
    val subtitleTextView: TextView = toolbarContainer.findViewById(R.id.subtitle_text_view)
}
