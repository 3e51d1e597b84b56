/*
 * Wraps the fragment's view model onNextClick as a no-argument function the caller can invoke.
 */
package app.emailchange

import com.welteza.app.ui.emailFlow.change.EmailChangeFragment

internal class NextButtonRunnable(
    private val fragment: EmailChangeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.emailChangeViewModel().onNextClick()
    }
}
