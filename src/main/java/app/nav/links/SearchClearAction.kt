/*
 * Clears the search field and places the cursor at the end. If the field is not focused, it
 * focuses the field and opens the keyboard so the user can type again.
 */
package app.nav.links

import android.view.View
import databinding.FragmentLinksBinding
import app.util.AndroidUtils
import app.util.setEditTextWithCursorAtEnd

class SearchClearAction(
    private val searchListBinding: FragmentLinksBinding
) : (View) -> Unit {
    override fun invoke(v: View) {
        searchListBinding.searchEditText.internalEditText.setEditTextWithCursorAtEnd("")
        searchListBinding.searchEditText.internalEditText.run {
            // An already focused field is left as it is, with no extra keyboard call.
            if (!isFocused) {
                requestFocus()
                AndroidUtils.showKeyboard(searchListBinding.searchEditText.internalEditText)
            }
        }
    }
}
