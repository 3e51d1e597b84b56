/*
 * Search button action: it flips searchActive first, because toggleSearch applies whatever value
 * the flag holds at the time of the call.
 */
package app.toolbar6

import android.view.View

class SearchToggleListener(
    private val toolbar: BaseToolbar
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        toolbar.searchActive = !toolbar.searchActive
        toolbar.toggleSearch()
    }

}
