/*
 * Click handler that empties the search field, then focuses it and opens the keyboard unless the
 * field already has focus.
 */
package screens

import android.view.View
import app.ui.binding.RecyclerSearchBinding
import app.util.AndroidUtils
import app.util.setEditTextWithCursorAtEnd

internal class ClearAndFocusLambda(
    private val binding: RecyclerSearchBinding,
) : (View) -> Unit {
    
    override fun invoke(iconImageView: View) {
        binding.searchField.setEditTextWithCursorAtEnd("")
        val searchField = binding.searchField
        // If the field is already focused, the keyboard step is skipped as well.
        if (searchField.isFocused) return
        searchField.requestFocus()
        AndroidUtils.showKeyboard(searchField)
    }
}
