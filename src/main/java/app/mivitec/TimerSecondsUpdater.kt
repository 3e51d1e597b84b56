/*
 * Writes each TimerDiff's diffSec, converted with toInt, into countDownSeconds.
 */
package app.mivitec

import com.welteza.app.model.TimerDiff

class TimerSecondsUpdater(private val viewModel: MiviTecViewModel) : (TimerDiff) -> Unit {

    override fun invoke(diff: TimerDiff) {
        viewModel.countDownSeconds.value = diff.diffSec.toInt()
    }
}
