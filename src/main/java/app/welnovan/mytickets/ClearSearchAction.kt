/*
 * Click handler for the clear icon: it empties the view model's query, then drops focus from the
 * search input and hides its keyboard.
 */
package app.welnovan.mytickets

import android.view.View

import app.ui.binding.SearchListBinding
import app.util.hideViewKeyboard

class ClearSearchAction(
    private val fragment: MyTicketsFragment,
    private val binding: SearchListBinding
) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.viewModel.setQuery("")
        binding.searchInput.clearFocus()
        hideViewKeyboard(binding.searchInput)
    }
}
