/*
 * Drives the dialog shown after a bet is placed: three bet lines, a close button with an optional
 * countdown, and navigation commands. ViewStateBuilder computes the fixed text once, and combine
 * merges the countdown value with the notification toggle flow into MiviTecViewState, exposed as
 * LiveData. The countdown starts only when notifications were enabled at creation.
 */
package app.mivitec

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsListener
import app.config.ApiSettings
import app.repository.UserRepository2
import app.livechat2.ToggleFlowStorage
import app.livechat2.VerificationAttemptStorage
import app.uicore.BaseViewModel
import com.welteza.app.model.Screen
import com.welteza.app.model.Timer
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import com.welteza.app.model.navCmd.EnableNotificationsNavCmd
import com.welteza.app.model.navCmd.FeedbackStep1NavCmd
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import model.Bet

class MiviTecViewModel(
    placedBet: Bet,
    application: Application,
    userRepository: UserRepository2,
    remoteSettingsGetter: ApiSettings,
    private val appReport: AnalyticsListener,
    private val statisticStorage: VerificationAttemptStorage,
    val notificationsStorage: ToggleFlowStorage,
) : BaseViewModel() {

    val countDownTimer = Timer(coroutineScope = this)

    private val viewStateBuilder: ViewStateBuilder

    /**
     * Holds the seconds shown on the close button; EMPTY_COUNT_DOWN_SECONDS means no number is
     * shown.
     */
    val countDownSeconds: MutableStateFlow<Int>

    private val notificationsStateFlow = notificationsStorage.getFlow()

    val viewState: LiveData<MiviTecViewState>

    init {
        // Read once, so the builder, the starting countdown value and the timer start all agree on
        // the same snapshot.
        val notificationsEnabledInitialState = notificationsStorage.isEnabled()

        viewStateBuilder = ViewStateBuilder(
            placedBet = placedBet,
            application = application,
            userRepository = userRepository,
            remoteSettingsGetter = remoteSettingsGetter,
            notificationsEnabled = notificationsEnabledInitialState,
        )
        // Starts at 5 when notifications are on, otherwise at -1, which keeps the button label
        // plain.
        countDownSeconds = MutableStateFlow(
            if (notificationsEnabledInitialState) {
                BET_COUNT_DOWN_SECONDS
            } else {
                EMPTY_COUNT_DOWN_SECONDS
            }
        )

        // Emits a new state whenever either the seconds or the notification toggle changes. For
        // example, 5 with label "Close" gives "Close (5)", and -1 gives "Close".
        viewState = combine(
            countDownSeconds,
            notificationsStateFlow,
        ) { countDownSeconds, notificationsEnabled ->
            with(viewStateBuilder) {
                val closeButtonText = if (countDownSeconds == EMPTY_COUNT_DOWN_SECONDS) {
                    closeButtonLabel
                } else {
                    "$closeButtonLabel ($countDownSeconds)"
                }
                // isEnabledNotifications follows the live toggle flow, but
                // isVisibleNotificationsContent reads the builder's creation-time flag, so turning
                // notifications on later does not hide that content.
                MiviTecViewState(
                    line1 = sumLine,
                    line2 = coefficientLine,
                    line3 = winningsLine,
                    closeButtonText = closeButtonText,
                    isEnabledNotifications = notificationsEnabled,
                    isVisibleNotificationsContent = !this.notificationsEnabled,
                )
            }
        }.asLiveData(context = viewModelScope.coroutineContext)

        // With notifications off, no timer runs and countDownSeconds stays at -1.
        if (notificationsEnabledInitialState) {
            countDownTimer.startCountDown(
                SharePanelShowAction(this),
                TIMER_DELAY_TIME,
                TimerSecondsUpdater(this),
            )
        }
    }

    /**
     * Holds the pending enable-notifications launch so that a repeat tap or onCleared can cancel
     * it.
     */
    var job3: Job? = null

    override fun onCleared() {
        super.onCleared()

        job3?.cancel()
        job3 = null
    }

    /**
     * Stops the countdown first, then may post the feedback command, and always posts
     * DismissDialogNavCmd last.
     */
    fun onCloseClick(showFeedbackDialog: Boolean) {
        countDownTimer.stopCountDown()

        if (showFeedbackDialog) {
            statisticStorage.resetRetryCount()

            // Compares the current epoch seconds with the stored timestamp; the feedback command
            // is posted once that time is reached.
            if (Date().time / 1000 >= statisticStorage.getTimestamp()) {
                postNavCommand(FeedbackStep1NavCmd())
            }

            // This is a separate check, so both this and the timestamp check can post the feedback
            // command in the same call.
            if (statisticStorage.getRetryCount() == 10) {
                postNavCommand(FeedbackStep1NavCmd())
            }
        }

        postNavCommand(DismissDialogNavCmd())
    }

    /**
     * Cancels any earlier pending launch, so only the latest tap posts the command.
     */
    fun wannaEnableNotifications() {
        job3?.cancel()
        job3 = viewModelScope.launch {
            runCatching {
                // Waits 300 ms before posting; if the job is cancelled during this wait, no
                // command is posted.
                delay(300)
                postNavCommand(
                    EnableNotificationsNavCmd(
                        from = Screen.BET_SUCCESS_DIALOG,
                    )
                )
            }
        }
    }

    companion object {
        private const val BET_COUNT_DOWN_SECONDS = 5
        private const val EMPTY_COUNT_DOWN_SECONDS = -1
        private const val TIMER_DELAY_TIME = 5000L
    }
}
