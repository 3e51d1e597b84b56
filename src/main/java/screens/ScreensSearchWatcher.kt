/*
 * Pushes each edited search text into the fragment view model's query flow. It shows the icon only
 * while the text has non-whitespace characters.
 */
package screens

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.RecyclerSearchBinding
import app.util.setVisibleOrGone
import com.welteza.app.ui.screensFlow.ScreensFragment

internal class ScreensSearchWatcher(
    private val fragment: ScreensFragment,
    private val binding: RecyclerSearchBinding,
) : TextWatcher {

    override fun afterTextChanged(query: Editable?) {
        // A null Editable counts as an empty query, which hides the icon.
        val queryString = query?.toString() ?: ""
        fragment.vm.queryState.value = queryString
        binding.iconImage.setVisibleOrGone(queryString.isNotBlank())
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}
