/*
 * Countdown tick: copies the remaining whole seconds into secondsLeft and republishes so the
 * resend label updates.
 */
package app.melveBex.vm

import com.welteza.app.model.TimerDiff

class TimerTickLambda(private val viewModel: RecoveryStep3ViewModel) : (TimerDiff) -> Unit {
    override fun invoke(timerDiff: TimerDiff) {
        viewModel.inputs.secondsLeft = timerDiff.diffSec.toLong()
        viewModel.postState()
    }
}
