/*
 * Pushes every edit of the search input into the view model's query once the change is applied; a
 * null Editable becomes an empty query.
 */
package app.welnovan.mytickets

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(private val fragment: MyTicketsFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.setQuery(s?.toString().orEmpty())
    }
}
