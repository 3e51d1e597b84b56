/*
 * Counts down to a drawing's broadcast and publishes each step through timerLiveData as a
 * formatted header state. The Timer runs in this view model's coroutine scope from construction
 * onwards. Each tick posts the seconds left, and the final tick posts zeros with isFinished before
 * asking the drive repository to reload. onCleared stops the countdown.
 */
package app.mivotia

import app.livechat2.LanguageStorage
import app.repository.DriveController
import app.uicore.BaseViewModel
import app.util.getStringOrEmpty
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.bet.R
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Timer

/**
 * The countdown of the drive header until the drawing's broadcast starts at [startTime] (epoch
 * seconds). Each second gives the days, hours, minutes and seconds left; when it ends the drive is
 * reloaded, so the header turns to the broadcast.
 */
class MivoTiaViewModel(
    private val startTime: Long,
    private val driveRepository: DriveController,
    private val languageStorage: LanguageStorage,
) : BaseViewModel() {

    private val mutableTimer = MutableLiveData<HeaderTimerViewState>()
    val timerLiveData: LiveData<HeaderTimerViewState> = mutableTimer

    private val timer = Timer(coroutineScope = this)

    init {
        // endDateMs is startTime in milliseconds, so 1_000 seconds becomes 1_000_000; an end that
        // has already passed takes the onFinal path.
        timer.startCountDownTo(
            onFinal = {
                mutableTimer.postValue(timerState(0L, true))
                driveRepository.reload()
            },
            endDateMs = startTime * 1000,
            onNewTimerDiff = { mutableTimer.postValue(timerState(it.diffSec, false)) },
        )
    }

    /**
     * Splits the seconds left into fields, each padded to at least two digits: 90_061 gives days
     * 01, hours 01, minutes 01 and seconds 01. Days have no cap, so 100 days shows as 100.
     */
    private fun timerState(leftSec: Long, isFinished: Boolean): HeaderTimerViewState {
        val context = KoinHelper.actualContextProvider.context
        return HeaderTimerViewState(
            days = "%02d".format(leftSec / 86_400),
            daysLabel = context.getStringOrEmpty(R.string.drive_timer_days),
            hours = "%02d".format(leftSec % 86_400 / 3_600),
            hoursLabel = context.getStringOrEmpty(R.string.drive_timer_hours),
            minutes = "%02d".format(leftSec % 3_600 / 60),
            minutesLabel = context.getStringOrEmpty(R.string.drive_timer_minutes),
            seconds = "%02d".format(leftSec % 60),
            secondsLabel = context.getStringOrEmpty(R.string.drive_timer_seconds),
            isFinished = isFinished,
        )
    }

    override fun onCleared() {
        // Stops the countdown so that no tick and no final reload runs after the view model is
        // cleared.
        timer.stopCountDown()
        super.onCleared()
    }
}
