/*
 * Countdown end: zeroes secondsLeft so the resend button becomes enabled.
 */
package app.melveBex.vm

class TimerFinishLambda(private val viewModel: RecoveryStep3ViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.inputs.secondsLeft = 0
        viewModel.postState()
    }
}
