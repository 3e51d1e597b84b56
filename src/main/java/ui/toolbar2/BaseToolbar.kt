/*
 * Common base for the toolbars: passes the toolbar_lorbetia layout, activity, container and bundle
 * to ToolbarController, and looks up the title, subtitle, update button and progress views inside
 * the container.
 */
package ui.toolbar2

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.toolbar.ToolbarController
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle

abstract class BaseToolbar(
    activity: Activity, toolbarContainer: FrameLayout, ixreRenBundle: IxreRenBundle
) : ToolbarController(R.layout.toolbar_lorbetia, activity, toolbarContainer, ixreRenBundle) {

    /**
     * These lookups run while the object is constructed, so each id must already be present in
     * toolbarContainer; a missing id fails the non-null property.
     */
    val updateButton: View = toolbarContainer.findViewById(R.id.update_button)

    val titleView: TextView = toolbarContainer.findViewById(R.id.title_text_view)
    val subtitle1View: TextView = toolbarContainer.findViewById(R.id.subtitle_1_text_view)
    val subtitle2View: TextView = toolbarContainer.findViewById(R.id.subtitle_2_text_view)
    val subtitleImageView: View = toolbarContainer.findViewById(R.id.subtitle_between_image_view)

    val progressBar: ProgressBar = toolbarContainer.findViewById(R.id.downloading_progress_bar)
}
