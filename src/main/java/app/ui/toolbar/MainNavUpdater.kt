/*
 * Syncs the bottom bar with an IxreRenBundle: it first sets the bar's visibility from the toolbar
 * config, then marks at most one menu button as selected. The button is chosen by matching the
 * bundle's bottomMenuEntry name against the BottomMenuEntry values. Nothing happens when the host
 * has no navigator.
 */
package app.ui.toolbar

import android.view.View
import app.main2.MainFlowHost
import app.profile.header.BottomBarHideRunnable
import app.profile.header.BottomBarShowRunnable
import app.profile.header.BottomMenuButton
import app.util.setVisibilityIfChanged
import app.util.setVisibleOrGone
import com.welteza.app.model.IxreRenBundle

object MainNavUpdater {
    fun updateBottomMenu(immediate: Boolean, activity: MainFlowHost, ixreRenBundle: IxreRenBundle) {
        val toolbarConfig = ixreRenBundle.toolbarConfig
        val navigator = activity.navigator ?: return
        val bottomAppBar = navigator.bottomAppBar

        // With immediate the visibility is set at once; otherwise a hide or show runnable is
        // posted to the bar, so the change runs later on its message queue.
        if (immediate) {
            val visibility = if (toolbarConfig.menuBottomHidden) View.GONE else View.VISIBLE
            bottomAppBar.setVisibilityIfChanged(visibility)
        } else {
            if (toolbarConfig.menuBottomHidden) {
                bottomAppBar.post(BottomBarHideRunnable(navigator))
            } else {
                bottomAppBar.post(BottomBarShowRunnable(navigator))
            }
        }

        // Names match without regard to letter case; a null or unknown name gives null, so no
        // button is selected and any selected button is cleared.
        fun findEntry(value: String?): BottomMenuButton.BottomMenuEntry? = value
            ?.let { name ->
                BottomMenuButton.BottomMenuEntry
                    .values()
                    .firstOrNull { it.name.equals(name, true) }
            }

        val entryToSelect = findEntry(ixreRenBundle.bottomMenuEntry)

        navigator.buttons.forEach { button ->
            val entry = button.entry
            val viewText = button.label
            val viewIcon = button.icon
            val indicator = button.indicator

            // Only buttons whose selection must change are touched: the button, label and icon
            // flip together, and the indicator is redrawn from indicatorVisible. Buttons already
            // in the right state are skipped.
            when {
                entry == entryToSelect && !button.isSelected -> {
                    button.isSelected = true
                    viewText.isSelected = true
                    viewIcon.isSelected = true
                    indicator.setVisibleOrGone(button.indicatorVisible)
                }

                entry != entryToSelect && button.isSelected -> {
                    button.isSelected = false
                    viewIcon.isSelected = false
                    viewText.isSelected = false
                    indicator.setVisibleOrGone(button.indicatorVisible)
                }
            }
        }
    }
}
