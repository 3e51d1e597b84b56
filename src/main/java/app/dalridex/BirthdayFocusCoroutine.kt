/*
 * Waits 200 ms, then asks the view model to focus and scroll to the passport series field;
 * runCatching discards any thrown exception.
 */
package app.dalridex

import com.welteza.app.bet.R
import app.form.validation.FocusAction
import kotlinx.coroutines.delay

class BirthdayFocusCoroutine(private val viewModel: DalriDexIdentViewModel) {
    suspend operator fun invoke() {
        runCatching {
            delay(200)
            viewModel.postFocus(R.id.passport_series_edit_text, FocusAction.FOCUS_AND_SCROLL)
        }
    }
}
