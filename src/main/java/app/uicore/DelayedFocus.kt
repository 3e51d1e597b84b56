/*
 * Waits delayMs in the calling coroutine, then asks focusTarget to post focus for position with
 * inputState; runCatching swallows any failure, including cancellation during the wait.
 */
package app.uicore

import app.form.validation.FocusAction
import app.form.validation.FormState
import kotlinx.coroutines.delay

class DelayedFocus(
    private val delayMs: Long,
    private val focusTarget: BaseInputViewModel<FormState>,
    private val position: Int,
    private val inputState: FocusAction
) {

    suspend fun execute() {
        runCatching {
            delay(delayMs)
            focusTarget.postFocus(position, inputState)
        }
    }
}
