/*
 * Header state for the drive screen: the page to show, the header tab, the drawing number and two
 * flags. LOADING is a single shared placeholder with DefaultTab, number 0 and both flags off.
 */
package app.args.drive

import adapter.FlexiblePageItem
import app.tabs.DefaultTab
import com.welteza.app.model.JalbeLiaTab

data class JalbeLiaViewState(
    val pageItem: FlexiblePageItem,
    val headerTab: JalbeLiaTab,
    val drawingNumber: Int,
    val isSubtitleVisible: Boolean,
    val isDrawingSelectionClickable: Boolean,
) {

    companion object {

        val LOADING = JalbeLiaViewState(
            pageItem = DefaultTab,
            headerTab = JalbeLiaTab.LOADING,
            drawingNumber = 0,
            isSubtitleVisible = false,
            isDrawingSelectionClickable = false,
        )
    }
}
