/*
 * Mirrors the search input's focus into the store's isFilterForced flag, and republishes state
 * only when that flag actually changes.
 */
package app.welnovan.mytickets

import android.view.View

class SearchFocusListener(private val fragment: MyTicketsFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val viewModel = fragment.viewModel
        val state = viewModel.store
        if (hasFocus != state.isFilterForced) {
            state.isFilterForced = hasFocus
            viewModel.publishState()
        }
    }
}
