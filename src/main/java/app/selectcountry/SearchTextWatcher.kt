/*
 * Passes each edit in the country search field to the dialog's view model, and shows the clear
 * icon only while the field holds text.
 */
package app.selectcountry

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui.binding.SearchFieldBinding
import app.util.setVisibilityIfChanged

internal class SearchTextWatcher(
    private val binding: SearchFieldBinding,
    private val fragment: SelectCountryDialogFragment
) : TextWatcher {

    override fun afterTextChanged(e: Editable?) {
        val query = e?.toString().orEmpty()

        binding.leftIcon.setVisibilityIfChanged(
            when {
                query.isNotEmpty() -> View.VISIBLE
                else -> View.INVISIBLE
            }
        )

        // This sets the raw text only; the view model debounces it for 500 ms before it filters,
        // so the list updates after typing pauses.
        fragment.viewModel.queryFlow.value = query
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
