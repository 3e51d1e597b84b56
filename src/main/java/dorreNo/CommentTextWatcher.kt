/*
 * Copies each edit of the comment field into the view model's rating; the before-change and
 * on-change callbacks do nothing.
 */
package dorreNo

import android.text.Editable
import android.text.TextWatcher

class CommentTextWatcher(private val fragment: LivechatDorreNoFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val viewModel = fragment.viewModel
        // A null Editable stores an empty comment, and no state change is posted, so the new text
        // is read only when the rating is sent or the view model is cleared.
        viewModel.state.rating = viewModel.state.rating.copy(comment = s?.toString() ?: "")
    }
}
