/*
 * Shared toolbar with a search mode that can be switched on and off. searchActive holds the
 * requested mode and toggleSearch applies it. Entering search clears the query, focuses the input
 * with the keyboard and shows only the search field and back button. Leaving search restores the
 * buttons according to toolbarConfig. Subclasses supply hideMenu and restoreMenuState for their
 * own menu, and each is called at one of these two points.
 */
package app.toolbar6

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ui.toolbar.ToolbarController
import app.util.AndroidUtils
import app.util.setOnClickAction
import app.util.setVisibleOrGone
import com.welteza.app.bet.R
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.uiCore.widget.SearchView2

abstract class BaseToolbar(
    activity: Activity,
    toolbarContainer: FrameLayout,
    ixreRenBundle: IxreRenBundle
) : ToolbarController(R.layout.toolbar_results, activity, toolbarContainer, ixreRenBundle) {

    var searchActive = false

    /**
     * These lookups run at construction, so each of these views must exist in the container by
     * then.
     */
    val searchView: SearchView2 = toolbarContainer.findViewById(R.id.search_view)
    val calendarButton: ImageView = toolbarContainer.findViewById(R.id.calendar_button)
    val searchButton: View = toolbarContainer.findViewById(com.appsflyer.R.id.search_button)
    val titleView: TextView = toolbarContainer.findViewById(R.id.title_text_view)

    init {
        searchButton.setOnClickAction(SearchToggleListener(this))
    }

    override fun goBack() {
        // An open search is closed first instead of navigating back
        if (searchActive) {
            // The flag is cleared before toggleSearch, because toggleSearch reads the flag rather
            // than flipping it.
            searchActive = false
            toggleSearch()
        } else {
            super.goBack()
        }
    }

    /**
     * Applies the current searchActive value, so callers must set the flag first, as
     * SearchToggleListener and goBack do.
     */
    fun toggleSearch() {
        if (searchActive) {
            searchView.setQuery(null)
            searchView.binding.inputField.requestFocus()
            AndroidUtils.showKeyboard(searchView.binding.inputField)

            searchView.setVisibleOrGone(true)
            backButton.setVisibleOrGone(true)

            searchButton.setVisibleOrGone(false)
            supportButton.setVisibleOrGone(false)
            calendarButton.setVisibleOrGone(false)
            titleView.setVisibleOrGone(false)
            hideMenu()
        } else {
            searchView.setQuery(null)

            searchView.binding.inputField.clearFocus()
            AndroidUtils.hideViewKeyboard(searchView.binding.inputField)

            searchView.setVisibleOrGone(false)
            // Back and support visibility come from toolbarConfig instead of being forced on,
            // unlike the other restored views.
            backButton.setVisibleOrGone(ixreRenBundle.toolbarConfig.backButtonVisible)

            searchButton.setVisibleOrGone(true)
            supportButton.setVisibleOrGone(ixreRenBundle.toolbarConfig.supportButtonVisible)
            calendarButton.setVisibleOrGone(true)
            titleView.setVisibleOrGone(true)
            restoreMenuState()
        }
    }

    abstract fun restoreMenuState()

    abstract fun hideMenu()

}
