/*
 * Clears the search input when invoked; if the input lacks focus, it also focuses it and shows the
 * keyboard.
 */
package app.ui.configureSports

import android.view.View
import app.ui.binding.ConstraintSearchListBinding
import app.util.AndroidUtils
import app.util.setEditTextWithCursorAtEnd

class SearchFieldFocusHandler(private val binding: ConstraintSearchListBinding) : (View) -> Unit {

    override fun invoke(view: View) {
        binding.searchInput.apply {
            setEditTextWithCursorAtEnd("")

            // An input that is already focused is only cleared.
            if (!isFocused) {
                requestFocus()
                AndroidUtils.showKeyboard(this)
            }
        }
    }
}
