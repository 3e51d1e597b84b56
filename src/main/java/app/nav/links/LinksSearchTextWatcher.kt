/*
 * Feeds the search field's text into the links view model's query and shows the clear icon only
 * while the text is not blank. Only afterTextChanged does anything.
 */
package app.nav.links

import android.text.Editable
import android.text.TextWatcher
import com.welteza.app.ui.linksFlow.LinksFragment
import databinding.FragmentLinksBinding
import app.util.setVisibleOrGone

class LinksSearchTextWatcher(
    private val linksFragment: LinksFragment,
    private val searchListBinding: FragmentLinksBinding
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes an empty query, so the filter resets rather than failing.
        val sString = s?.toString().orEmpty()
        linksFragment.viewModel.query.value = sString
        // Text made only of whitespace still updates the query but hides the clear icon.
        searchListBinding.searchCloseImageView.setVisibleOrGone(sString.isNotBlank())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }
}
