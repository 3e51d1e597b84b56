/*
 * A click listener that asks the fragment's view model to post a confirmation dialog about
 * clearing history, with yes and cancel actions.
 */
package history2

import android.view.View
import com.welteza.app.bet.R
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.ui.historyFlow.HistoryTabsFragment

class ClearHistoryClickHandler(
    private val fragment: HistoryTabsFragment,
) : (View) -> Unit {

    override fun invoke(it: View) {
        with(fragment.viewModel) {
            // Only the dialog is posted here; nothing is cleared by this handler, and the fixed id
            // travels with the dialog so its answer can be matched.
            postMessage(
                DialogUIMessage.Builder()
                    .withTitle(R.string.clear_history_dialog_title)
                    .withMessage(R.string.clear_history_dialog_message)
                    .withPositiveActionText(R.string.yes)
                    .withNegativeActionText(R.string.cancel)
                    .withId(2159)
                    .create()
            )
        }
    }
}
