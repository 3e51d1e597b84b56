/*
 * Turns the time left until a fixed end date into a short text of value and unit-letter pairs and
 * stores it in the view model's leftTimeText, once per timer tick.
 */
package bonuschest.ui

import app.util.AndroidUtils
import app.util.DateUtils
import com.welteza.app.bet.R
import com.welteza.app.model.TimeUnit
import com.welteza.app.model.TimerDiff

internal class CountDownFormatter(private val viewModel: SbaBonusViewModel, private val endDateMs: Long) : (TimerDiff) -> Unit {

    override fun invoke(timerDiff: TimerDiff) {
        // The difference is recomputed from the system clock and endDateMs, with days as the
        // largest unit.
        val timeDiff = DateUtils.timeDiff(
            beginTimeInMillis = System.currentTimeMillis(),
            endTimeInMillis = endDateMs,
            startUnit = TimeUnit.DAY
        )

        var leftTime = ""
        timeDiff.getMeaningfulValues(2, 3, TimeUnit.SECOND).forEach { (timeUnit, value) ->
            val stringId = when (timeUnit) {
                TimeUnit.MILLISECOND -> 0
                TimeUnit.SECOND -> R.string.letter_second
                TimeUnit.MINUTE -> R.string.letter_minute
                TimeUnit.HOUR -> R.string.letter_hour
                TimeUnit.DAY -> R.string.letter_day
                TimeUnit.MONTH -> 0
                TimeUnit.YEAR -> 0
            }
            // Each pair is the value followed by its unit letter and a space; for example, 2 days
            // and 5 hours become the day letter after "2", then the hour letter after "5", with
            // the trailing space trimmed below.
            leftTime += value.toString() + AndroidUtils.getStringOrEmpty(viewModel.application, stringId) + " "
        }
        viewModel.leftTimeText.value = leftTime.trim()
    }
}
