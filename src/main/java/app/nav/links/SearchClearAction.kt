package app.nav.links

import android.view.View
import app.ui.binding.SearchListBinding2
import app.util.AndroidUtils
import app.util.setEditTextWithCursorAtEnd

class SearchClearAction(
    private val searchListBinding: SearchListBinding2
) : (View) -> Unit {
    override fun invoke(v: View) {
        searchListBinding.queryField.setEditTextWithCursorAtEnd("")
        searchListBinding.queryField.run {
            // Focus is requested and the keyboard opened only if the field was not already
            // focused.
            if (!isFocused) {
                requestFocus()
                AndroidUtils.showKeyboard(searchListBinding.queryField)
            }
        }
    }
}
