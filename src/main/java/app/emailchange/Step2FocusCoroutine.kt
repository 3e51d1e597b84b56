package app.emailchange

import com.welteza.app.bet.R

/**
 * Lets the step 2 focus move be started from a coroutine.
 */
internal class Step2FocusCoroutine(private val viewModel: EmailChangeViewModel) {

    // Moves focus to the old code input of step 2
    suspend fun run() {
        viewModel.focusAfterDelay(id = R.id.old_code_edit_text)
    }

}
