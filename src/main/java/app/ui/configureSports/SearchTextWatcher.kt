/*
 * Pushes every edit of the search input into the view model's queryState, which rebuilds
 * viewItems. It also shows the search icon only while the text is not blank.
 */
package app.ui.configureSports

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.ConstraintSearchListBinding
import app.util.setVisibleOrGone
import com.welteza.app.ui.configureSportsFlow.ConfigureSportsFragment

class SearchTextWatcher(
    private val fragment: ConfigureSportsFragment,
    private val binding: ConstraintSearchListBinding
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes an empty query, the same as queryState's initial value.
        val query = s?.toString() ?: ""

        fragment.viewModel.queryState.value = query

        setVisibleOrGone(binding.searchIcon, query.isNotBlank())
    }

    /**
     * Only afterTextChanged reacts to edits.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
