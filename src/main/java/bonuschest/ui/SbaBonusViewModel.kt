/*
 * Builds the UI state for one bonus chest level and exposes it as LiveData. The user stream from
 * the repository passes through UserFlowWrapper, which starts the countdown Timer when the level
 * is waiting (GET_IN) and stops it otherwise. The Timer's ticks run CountDownFormatter, which
 * writes leftTimeText. That change, like changes to isRefreshing and isClaimed, re-runs the
 * combine so a new state is built. When the countdown ends, CountDownStarter reloads the user, and
 * the new user flows back through the same path.
 */
package bonuschest.ui

import android.app.Application
import androidx.lifecycle.asLiveData
import app.analytics.AnalyticsListener
import app.config.ApiSettings
import app.contract.SbaBonusChestView
import app.popup.LoadingButtonModel
import app.repository.BetPlacer
import app.repository.UserRepository2
import app.uicore.BaseViewModel
import app.uicore.SingleLiveEvent
import app.util.AndroidUtils
import app.util.formatAmount
import app.util.formatWithRounding
import com.welteza.app.bet.R
import com.welteza.app.model.SbaBonusChest
import com.welteza.app.model.SbaBonusState
import com.welteza.app.model.SbaLevelInfo
import com.welteza.app.model.Timer
import com.welteza.app.model.User
import com.welteza.app.model.betCurrency
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.userRounder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import app.ui.dialogs.ErrorMessageHandler
import java.math.BigDecimal

class SbaBonusViewModel(
    internal val appReport: AnalyticsListener,
    internal val sbaBridge: SbaBonusChestView,
    internal val application: Application,
    internal val sbaRepository: BetPlacer,
    internal val sbaBonusChest: SbaBonusChest,
    internal val userRepository: UserRepository2,
    internal val errorMessageHandler: ErrorMessageHandler,
    private val remoteSettingsGetter: ApiSettings
) : BaseViewModel() {

    /**
     * Only CountDownStarter sets this, to true, so the user reload at the end of the countdown
     * happens at most once for this view model.
     */
    internal var countDownStarted = false

    /**
     * This is true while CountDownStarter's user reload is running; every button model derives
     * enabled and isLoading from it.
     */
    val isRefreshing = MutableStateFlow(false)
    /**
     * CountDownFormatter writes this on each tick; it is reset to empty whenever the countdown is
     * stopped. In GET_IN it is the button text.
     */
    val leftTimeText = MutableStateFlow("")
    /**
     * In the GOT state, true keeps the closed chest and the "get" button instead of the opened
     * chest.
     */
    val isClaimed = MutableStateFlow(false)

    /**
     * The timer runs in the view model's scope; only UserFlowWrapper starts and stops it.
     */
    private val countDownTimer = Timer(coroutineScope = this)

    /**
     * combine emits only after every source has emitted once. The three StateFlows start with
     * values, so the first user emission triggers the first state; after that, any source change
     * rebuilds the whole state.
     */
    val viewState = combine(
        UserFlowWrapper(
            flow = userRepository.userState,
            viewModel = this
        ),
        isRefreshing,
        leftTimeText,
        isClaimed
    ) { user, isRefreshing, leftTimeRefreshed, isClaimed ->
        if (user == null) {
            // With no user, the screen shows the empty state.
            return@combine SbaBonusUiState.EMPTY
        }

        val sbaInfo = user.additionalInfo.sbaInfo
        // The level is matched by number against the chest this view model was created for; the
        // first match is used.
        val levelInfo = sbaInfo?.levelInfoList?.find { it.levelNumber == sbaBonusChest.levelNumber }

        // A missing level, or a level that is not NotSynthetic, also yields the empty state.
        val realLevelInfo = levelInfo as? SbaLevelInfo.NotSynthetic ?: return@combine SbaBonusUiState.EMPTY

        // The freebet amount is formatted with the user's bet currency and rounder.
        val moneyValueText = formatWithRounding(
            realLevelInfo.levelStaticInfo.freebetValue,
            user.betCurrency,
            user.userRounder,
            false
        )

        // A missing cashback percent falls back to zero, so the cashback text is never built from
        // null.
        val moneyValue = realLevelInfo.levelStaticInfo.cashBackInPercent ?: BigDecimal.ZERO
        val _cashbackValueText = moneyValue.formatAmount() + "%"

        // Whether a cashback percent exists picks the "to account" or "freebet" label, and is also
        // passed on as isButtonEnabled.
        val _isCardCashback = realLevelInfo.levelStaticInfo.cashBackInPercent != null
        val moneyText = AndroidUtils.getStringOrEmpty(
            application,
            if (_isCardCashback) R.string.to_account else R.string.freebet
        )

        val imageResId: Int
        val loadingButtonModel: LoadingButtonModel

        // Every branch must assign both imageResId and loadingButtonModel, so a new SbaBonusState
        // value needs its own branch here or the vals are not definitely assigned.
        when (realLevelInfo.bonusState) {
            // This is the only state, besides a just-claimed GOT, whose button can be clicked, and
            // only while no reload is running.
            SbaBonusState.GET -> {
                imageResId = sbaBonusChest.closedResId
                loadingButtonModel = LoadingButtonModel(
                    enabled = isRefreshing.not(),
                    isLoading = isRefreshing,
                    textWrapper = R.string.get.toTextWrapper(),
                    viewClickable = isRefreshing.not(),
                    leftIconIsVisible = false,
                    progressBarColorAnyResId = R.color.grayC1Light,
                    textColorAnyResId = R.color.baseYellow,
                    backgroundTintAnyResId = R.color.baseBlack
                )
            }

            // While waiting, the button shows the countdown text itself and cannot be clicked.
            SbaBonusState.GET_IN -> {
                imageResId = sbaBonusChest.closedResId
                loadingButtonModel = LoadingButtonModel(
                    enabled = isRefreshing.not(),
                    isLoading = isRefreshing,
                    textWrapper = leftTimeRefreshed.toTextWrapper(),
                    viewClickable = false,
                    leftIconIsVisible = false,
                    progressBarColorAnyResId = R.attr.grayC4,
                    textColorAnyResId = R.attr.grayC10,
                    backgroundTintAnyResId = R.color.baseYellow
                )
            }

            SbaBonusState.DEPOSITING -> {
                imageResId = sbaBonusChest.closedResId
                loadingButtonModel = LoadingButtonModel(
                    enabled = isRefreshing.not(),
                    isLoading = isRefreshing,
                    textWrapper = R.string.depositing_in_process.toTextWrapper(),
                    viewClickable = false,
                    leftIconIsVisible = false,
                    progressBarColorAnyResId = R.attr.grayC4,
                    textColorAnyResId = R.attr.grayC10,
                    backgroundTintAnyResId = R.color.baseYellow
                )
            }

            // GOT looks different depending on isClaimed.
            SbaBonusState.GOT -> {
                when (isClaimed) {
                    // Just claimed: still shown like a chest that can be opened
                    true -> {
                        imageResId = sbaBonusChest.closedResId
                        loadingButtonModel = LoadingButtonModel(
                            enabled = isRefreshing.not(),
                            isLoading = isRefreshing,
                            textWrapper = R.string.get.toTextWrapper(),
                            viewClickable = isRefreshing.not(),
                            leftIconIsVisible = false,
                            progressBarColorAnyResId = R.color.grayC1Light,
                            textColorAnyResId = R.color.baseYellow,
                            backgroundTintAnyResId = R.color.baseBlack
                        )
                    }

                    // Once the bonus is taken, the opened chest image and a left icon are shown,
                    // and the button cannot be clicked.
                    false -> {
                        imageResId = sbaBonusChest.openedResId
                        loadingButtonModel = LoadingButtonModel(
                            enabled = isRefreshing.not(),
                            isLoading = isRefreshing,
                            textWrapper = R.string.got.toTextWrapper(),
                            viewClickable = false,
                            leftIconIsVisible = true,
                            progressBarColorAnyResId = R.color.accent_green,
                            textColorAnyResId = R.attr.grayC10,
                            backgroundTintAnyResId = R.color.baseWhite
                        )
                    }
                }
            }

            SbaBonusState.UNAVAILABLE -> {
                imageResId = sbaBonusChest.closedResId
                loadingButtonModel = LoadingButtonModel(
                    enabled = isRefreshing.not(),
                    isLoading = isRefreshing,
                    textWrapper = R.string.unavailable.toTextWrapper(),
                    viewClickable = false,
                    leftIconIsVisible = false,
                    progressBarColorAnyResId = R.attr.grayC4,
                    textColorAnyResId = R.attr.grayC10,
                    backgroundTintAnyResId = R.color.baseYellow
                )
            }
        }

        val level = sbaBonusChest.levelNumber.toString()

        val isUnavailable = realLevelInfo.bonusState == SbaBonusState.UNAVAILABLE
        // The description is shown only during the countdown, and never for the last level.
        val isDescriptionVisible = realLevelInfo.bonusState == SbaBonusState.GET_IN && !realLevelInfo.levelStaticInfo.isLast

        // This is the next level's number, e.g. level 3 gives "4"; for the last level it is empty,
        // so the placeholder below is replaced with nothing.
        val bonusAvailableByLevelNumberText = if (realLevelInfo.levelStaticInfo.isLast) "" else (realLevelInfo.levelNumber + 1).toString()
        val _stringAtLevel = AndroidUtils.getStringOrEmpty(application, R.string.at_level)
        // The [LEVEL_NUMBER] placeholder in the at_level string is filled with the next level
        // number.
        val resultBonusAvailableByLevelNumberText = _stringAtLevel.replace(
            oldValue = "[LEVEL_NUMBER]",
            newValue = bonusAvailableByLevelNumberText
        )

        // The level field receives the chosen image resource id, not the level number; the number
        // goes into levelNumber as text.
        SbaBonusUiState(
            level = imageResId,
            isAvailable = isRefreshing || isClaimed,
            levelNumber = level,
            atLevelText = resultBonusAvailableByLevelNumberText,
            moneyValueText = moneyValueText,
            moneyLabel = moneyText,
            cashbackValueText = _cashbackValueText,
            isCashbackVisible = isDescriptionVisible,
            loadingButtonModel = loadingButtonModel,
            isButtonEnabled = _isCardCashback,
            isProgressVisible = isUnavailable,
            freebet = realLevelInfo.freebet
        )
    }.asLiveData()

    /**
     * Chest events are posted through this internal reference; bonusChestEvents exposes the same
     * instance.
     */
    internal val mutableBonusChestEvents = SingleLiveEvent<SbaBonusChest>()
    val bonusChestEvents = mutableBonusChestEvents

    // Passes users through unchanged, starting or stopping the countdown for this chest's level
    private class UserFlowWrapper(
        private val flow: Flow<User?>,
        private val viewModel: SbaBonusViewModel
    ) : Flow<User?> {

        /**
         * Every collection of viewState's user source wraps the downstream collector, so the
         * countdown side effects run inside that collection.
         */
        override suspend fun collect(collector: FlowCollector<User?>) {
            flow.collect(UserFlowCollector(collector, viewModel))
        }

        private class UserFlowCollector(
            private val collector: FlowCollector<User?>,
            private val viewModel: SbaBonusViewModel
        ) : FlowCollector<User?> {

            /**
             * A null user stops the countdown and clears its text before the null is passed on, so
             * no stale time is shown.
             */
            override suspend fun emit(value: User?) {
                if (value == null) {
                    viewModel.countDownTimer.stopCountDown()
                    viewModel.leftTimeText.value = ""
                } else {
                    // isCountDown is true when the countdown was started for a GET_IN level, or
                    // when the level is a subtype other than NotSynthetic or SyntheticZero.
                    // Missing sbaInfo or a missing level counts as false.
                    val isCountDown = value.additionalInfo.sbaInfo?.let { sbaInfo ->
                        val levelInfo = sbaInfo.levelInfoList.find { it.levelNumber == viewModel.sbaBonusChest.levelNumber }

                        when (levelInfo) {
                            null, is SbaLevelInfo.SyntheticZero -> false
                            is SbaLevelInfo.NotSynthetic -> if (levelInfo.bonusState == SbaBonusState.GET_IN) {
                                // The same section end date drives both the Timer's end and the
                                // formatter's own recomputation of the time left.
                                val endDateMs = sbaInfo.endDateMs
                                viewModel.countDownTimer.startCountDownTo(
                                    onFinal = CountDownStarter(viewModel),
                                    endDateMs = endDateMs,
                                    onNewTimerDiff = CountDownFormatter(viewModel, endDateMs = endDateMs),
                                )
                                true
                            } else {
                                false
                            }
                            else -> true
                        }
                    } ?: false
                    // Any case that does not keep a countdown stops the timer and clears the text.
                    if (isCountDown.not()) {
                        viewModel.countDownTimer.stopCountDown()
                        viewModel.leftTimeText.value = ""
                    }
                }

                // The user is forwarded unchanged after the countdown side effects, so the combine
                // block sees the same value.
                collector.emit(value)
            }
        }
    }
}
