/*
 * Runs a one-tap stake flow. addStake checks the user, settings, coupon and balance, then drives a
 * one-second Timer countdown. Each tick publishes PreLansaVo progress into lansaVoState, and on
 * completion the checks run again and PlaceLansaVoCoroutine is launched. hide() can interrupt that
 * countdown and replay the elapsed time as a second countdown that ends in Idle. lansaVoSource
 * records whether a fullscreen video is loading, and that decides whether a problem navigates at
 * once, navigates after a delayed event, or shows as an Error state. addStake, hide and the Timer
 * callbacks share isCountingDown and passedTimeToStartLansaVo, so writes to them are made under
 * the instance lock.
 */
package app.repository.impl

import androidx.lifecycle.LiveData
import app.analytics3.CompositeReport
import app.error.CouponErrorMapper
import app.impl.FileLogger
import app.impl.NavCmdPipeline
import app.repository.StakeScreen
import app.storage.ZalriTixStore
import app.ui.fastbetinfo.LansaVoInfoDialogType
import app.uicore.SingleLiveEvent
import com.welteza.app.model.AmountWrapper
import com.welteza.app.model.Event
import com.welteza.app.model.LansaVoProblem
import com.welteza.app.model.LansaVoSource
import com.welteza.app.model.OrdinarAnalyticsBundle
import com.welteza.app.model.OrdinarItem
import com.welteza.app.model.Screen
import com.welteza.app.model.StakeModel
import com.welteza.app.model.Timer
import com.welteza.app.model.TimerDiff
import com.welteza.app.model.getUserRounder
import com.welteza.app.model.toPlaceBet
import com.welteza.app.model.toUserProblemsBundle
import com.welteza.app.model.navCmd.AbstractNavCmd
import com.welteza.app.model.navCmd.AuthorizeNavCmd
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import com.welteza.app.model.navCmd.LansaVoInfoNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.TextWrapper
import lansavo.component.LansaVoType
import lansavo.component.LansaVoState
import lansavo.problem.LansaVoEvent
import lansavo.problem.LansaVoProblemInfo
import failure.FailFastBetCause
import com.welteza.app.model.ErrorMessage
import app.util.toDecimal
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class LansaVoRepositoryImpl(
    private val logger: FileLogger,
    internal val appReport: CompositeReport,
    private val gameSettings: ZalriTixStore,
    private val userRepository: UserRepositoryImpl,
    private val navCmdPipeline: NavCmdPipeline,
    internal val couponRepository: CouponRepositoryImpl,
    internal val errorMessageHandler: CouponErrorMapper,
) : StakeScreen, CoroutineScope {

    /**
     * SupervisorJob keeps one failed child coroutine, such as a placement or a delayed navigation,
     * from cancelling the scope and the other coroutines launched on it.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    /**
     * Changed only through setLoading; it also picks the branch taken by navigate, checkProblems
     * and createProblem.
     */
    private val lansaVoSource = MutableStateFlow(LansaVoSource.OTHER)
    internal val lansaVoState = MutableStateFlow<LansaVoType>(LansaVoType.Idle)

    /**
     * Emits a new LansaVoState whenever either the stake state or the source changes; both flows
     * start with a value, so a collector gets a state at once.
     */
    override val lansaVoStateFlow = combine(lansaVoState, lansaVoSource) { state, source ->
        LansaVoState(state, source)
    }

    /**
     * The same flow as lansaVoState, exposed without the source.
     */
    override val bannerState = lansaVoState

    /**
     * navigate posts to this before a delayed fullscreen navigation, so observers get a signal
     * ahead of the screen change.
     */
    private val eventLiveData = SingleLiveEvent<Event>()

    override val events: LiveData<Event> = eventLiveData

    /**
     * Each command is created once on first use and then reused. The deposit command goes into the
     * fullscreen insufficient-funds Error state, the error dialog is used for the OTHER source,
     * and authorize is used when there is no user.
     */
    private val depositNavCmd by lazy { DepositPaymentsNavCmd() }
    private val errorDialogNavCmd by lazy { ErrorDialogNavCmd(ErrorMessage(message = FailFastBetCause.INSUFFICIENT_FUNDS.messageText)) }
    private val authorizeNavCmd by lazy { AuthorizeNavCmd() }

    /**
     * Has three states: null after addStake, true while hide's replay countdown runs, and false
     * once that replay ends; only true makes hide return early.
     */
    private var isCountingDown: Boolean? = null
    /**
     * Milliseconds elapsed in the current addStake countdown, updated on each tick and cleared
     * when it completes; non-null means hide has a count to replay.
     */
    private var passedTimeToStartLansaVo: Long? = null

    private val timer: Timer = Timer(9L, this)

    override fun setLoading(isLoading: Boolean) {
        // Loading means a fullscreen video, which switches problem handling to Error states and
        // delayed navigation.
        val source = if (isLoading) {
            LansaVoSource.VIDEO_FULLSCREEN
        } else {
            LansaVoSource.OTHER
        }
        lansaVoSource.value = source
    }

    /**
     * Synchronized so the check of isCountingDown and the writes below are not interleaved with
     * another hide or addStake call.
     */
    @Synchronized
    override fun hide() {
        if (isCountingDown == true) return

        // Same amount as addStake uses: the settings' lower limit rounded for the current user.
        val amountWrapper = AmountWrapper.createFrom(gameSettings.getLowerLimit(), userRepository.user.getUserRounder())
        // The stake countdown is stopped first; if no time had been recorded, nothing else changes
        // and the state stays as it is.
        timer.stopCountDown()

        // The elapsed time is cleared and the flag set before the replay starts, so repeated hide
        // calls neither restart it nor stop it until its onFinal resets the flag.
        passedTimeToStartLansaVo?.let { passedTime ->
            passedTimeToStartLansaVo = null
            isCountingDown = true

            // Worked example: leftTimeMs 455 becomes 455.00, divided by 1000 at scale 2 with
            // HALF_EVEN gives 0.46, and times 100 gives 46. A null decimal gives 0.
            fun toSeconds(diff: TimerDiff): Int {
                val leftTime = diff.leftTimeMs.toDecimal()
                    ?.setScale(2)
                    ?: BigDecimal.ZERO

                return leftTime
                    .divide(THOUSAND, RoundingMode.HALF_EVEN)
                    .multiply(HUNDRED)
                    .toInt()
            }

            // The replay runs for as long as the stake countdown had run. Each tick shows
            // leftTimeMs as progress with the same amount, and the end returns to Idle and clears
            // the flag.
            timer.startCountDown(
                onFinal = {
                    lansaVoState.value = LansaVoType.Idle
                    synchronized(this@LansaVoRepositoryImpl) { isCountingDown = false }
                },
                milliseconds = passedTime,
                onNewTimerDiff = {
                    lansaVoState.value = LansaVoType.PreLansaVo(
                        amountWrapper.amountStr,
                        progress = toSeconds(it)
                    )
                },
            )
        }
    }

    override fun addStake(stake: StakeModel, bundle: OrdinarAnalyticsBundle) {
        val amountWrapper = AmountWrapper.createFrom(gameSettings.getLowerLimit(), userRepository.user.getUserRounder())

        // Reported for every call, before any check can stop the stake.
        appReport.onReportReady(LansaVoEvent(amountWrapper, stake))

        // Resets the flag so that hide works again after this stake, even if an earlier replay was
        // still marked as running.
        synchronized(this) { isCountingDown = null }
        // WithErrorState sets the state, WithNavCmd navigates, and Other is only reported. Each of
        // them returns without starting the countdown.
        val problem = checkProblems(errorSourceScreen = bundle.fromScreen ?: bundle.screen, amountWrapper, stake)
        when (problem) {
            LansaVoProblem.Not -> Unit
            is LansaVoProblem.WithErrorState -> {
                appReport.onReportReady(problem.event)
                lansaVoState.value = problem.lansaVoErrorState
                return
            }
            is LansaVoProblem.WithNavCmd -> {
                appReport.onReportReady(problem.event)
                navigate(problem.navCmd)
                return
            }
            is LansaVoProblem.Other -> {
                appReport.onReportReady(problem.event)
                return
            }
        }
        // Same conversion as in hide, but on elapsed time: 250 ms becomes 0.25, then 25.
        fun formatTime(passedTime: Long): Int {
            val leftTime = passedTime.toDecimal()
                ?.setScale(2)
                ?: BigDecimal.ZERO

            return leftTime
                .divide(THOUSAND, RoundingMode.HALF_EVEN)
                .multiply(HUNDRED)
                .toInt()
        }

        // The countdown lasts 1000 ms, so the progress from formatTime runs through hundredths of
        // a second up to 100.
        timer.startCountDown(
            onFinal = {
                synchronized(this@LansaVoRepositoryImpl) { passedTimeToStartLansaVo = null }

                val problem2 = checkProblems(errorSourceScreen = bundle.fromScreen ?: bundle.screen, amountWrapper, stake)
                when (problem2) {
                    LansaVoProblem.Not -> Unit
                    is LansaVoProblem.WithErrorState -> {
                        appReport.onReportReady(problem2.event)
                        lansaVoState.value = problem2.lansaVoErrorState
                        return@startCountDown
                    }
                    is LansaVoProblem.WithNavCmd -> {
                        appReport.onReportReady(problem2.event)
                        navigate(problem2.navCmd)
                        return@startCountDown
                    }
                    is LansaVoProblem.Other -> {
                        appReport.onReportReady(problem2.event)
                        return@startCountDown
                    }
                }
                val item = OrdinarItem(stake = stake.stake, match = stake.match)
                val ordinar = item.toPlaceBet(amount = amountWrapper.amountStr)

                launch {
                    // Runs on this scope's Default dispatcher, outside the timer callback, and
                    // receives both the stake and the ordinar built from it.
                    PlaceLansaVoCoroutine(
                        stakeScreen = this@LansaVoRepositoryImpl,
                        stakeToAdd = stake,
                        amountWrapper = amountWrapper,
                        ordinar = ordinar,
                        bundle = bundle,
                        ordinarItem = item
                    )
                }
            },
            milliseconds = 1000L,
            onNewTimerDiff = {
                val passedTimeInSec = formatTime(passedTime = it.passedTimeMs)
                lansaVoState.value = LansaVoType.PreLansaVo(amountWrapper.amountStr, passedTimeInSec)

                synchronized(this@LansaVoRepositoryImpl) { passedTimeToStartLansaVo = it.passedTimeMs }
            }
        )
    }

    /**
     * The source is read once, at call time. In fullscreen the Event is posted first, then after
     * 400 ms the command goes to the pipeline; runCatching drops any exception from that
     * coroutine.
     */
    override fun navigate(navCmd: NavCmd) {
        when (lansaVoSource.value) {
            LansaVoSource.OTHER -> navCmdPipeline.navigate(navCmd = navCmd)
            LansaVoSource.VIDEO_FULLSCREEN -> {
                launch {
                    runCatching {
                        eventLiveData.postValue(Event)
                        delay(400)
                        navCmdPipeline.navigate(navCmd = navCmd)
                    }
                }
            }
        }
    }

    /**
     * Only finished states, Error and Success, go back to Idle. Idle, Process and a running
     * PreLansaVo count are left unchanged.
     */
    override fun refresh() {
        when (this.lansaVoState.value) {
            is LansaVoType.Error,
            is LansaVoType.Success -> lansaVoState.value = LansaVoType.Idle
            is LansaVoType.Idle,
            is LansaVoType.Process -> Unit
            is LansaVoType.PreLansaVo -> Unit
        }
    }

    /**
     * Checks run in a fixed order and the first hit is returned. That order is: no user, then the
     * user's own problem command, then settings not refreshing (CONFIG dialog, DISABLED), then a
     * coupon with progress items (report only), then amount above balance. Not is returned only
     * when every check passes.
     */
    fun checkProblems(
        errorSourceScreen: Screen,
        amountWrapper: AmountWrapper,
        stake: StakeModel,
    ): LansaVoProblem {
        val user = userRepository.user ?: return LansaVoProblem.WithNavCmd(
            navCmd = authorizeNavCmd,
            event = LansaVoProblemInfo(
                amountWrapper = amountWrapper,
                stake = stake,
                problemKind = FailFastBetCause.ACCOUNT_PROBLEMS
            )
        )
        val problemsBundle = user.toUserProblemsBundle()
        val problemNavCmd = problemsBundle.problemStakeNavCmd

        if (problemNavCmd != null) {
            return LansaVoProblem.WithNavCmd(
                navCmd = problemNavCmd,
                event = LansaVoProblemInfo(
                    amountWrapper = amountWrapper,
                    stake = stake,
                    problemKind = FailFastBetCause.ACCOUNT_PROBLEMS
                )
            )
        }
        if (!gameSettings.isRefreshing()) {
            with(logger) { "Fast bet problems - show dialog" tag "FAST_BET_TAG" }
            return LansaVoProblem.WithNavCmd(
                navCmd = LansaVoInfoNavCmd(
                    dialogType = LansaVoInfoDialogType.CONFIG,
                    fromScreen = errorSourceScreen
                ),
                event = LansaVoProblemInfo(
                    amountWrapper = amountWrapper,
                    stake = stake,
                    problemKind = FailFastBetCause.DISABLED
                )
            )
        }
        // Other carries no command or state, so addStake only reports it and stops.
        if (couponRepository.coupon.progressItems.isNotEmpty() == true) {
            val b = "couponWrapper.progressItemIds.isNotEmpty == true"
            with(logger) { b tag "FAST_BET_TAG" }
            return LansaVoProblem.Other(
                event = LansaVoProblemInfo(
                    amountWrapper = amountWrapper,
                    stake = stake,
                    problemKind = FailFastBetCause.UNACCEPTABLE_ERROR
                )
            )
        }
        // Example: with an amount of 10 and a balance of 5, the OTHER source opens the
        // insufficient-funds dialog, while fullscreen sets an Error state that carries the deposit
        // command and no text.
        if (amountWrapper.amountBd > user.balance.value) {
            val problemKind = FailFastBetCause.INSUFFICIENT_FUNDS
            val info = LansaVoProblemInfo(
                amountWrapper = amountWrapper,
                stake = stake,
                problemKind = problemKind
            )
            return when (lansaVoSource.value) {
                LansaVoSource.OTHER -> LansaVoProblem.WithNavCmd(
                    navCmd = errorDialogNavCmd,
                    event = info
                )
                LansaVoSource.VIDEO_FULLSCREEN -> LansaVoProblem.WithErrorState(
                    event = info,
                    lansaVoErrorState = LansaVoType.Error(
                        navCmd = depositNavCmd,
                        errorText = null,
                        causeFailLansaVo = problemKind
                    )
                )
            }
        }
        return LansaVoProblem.Not
    }

    /**
     * Uses the same source split as the funds check, but with the caller's command and text. Both
     * branches build identical event info, and only fullscreen puts the text and command into an
     * Error state.
     */
    fun createProblem(
        cmd: AbstractNavCmd,
        amountWrapper: AmountWrapper,
        textWrapper: TextWrapper,
        stake: StakeModel,
        problemKind: FailFastBetCause,
    ): LansaVoProblem {
        return when (lansaVoSource.value) {
            LansaVoSource.OTHER -> LansaVoProblem.WithNavCmd(
                navCmd = cmd,
                event = LansaVoProblemInfo(
                    amountWrapper = amountWrapper,
                    stake = stake,
                    problemKind = problemKind
                )
            )
            LansaVoSource.VIDEO_FULLSCREEN -> LansaVoProblem.WithErrorState(
                event = LansaVoProblemInfo(
                    amountWrapper = amountWrapper,
                    stake = stake,
                    problemKind = problemKind
                ),
                lansaVoErrorState = LansaVoType.Error(
                    navCmd = cmd,
                    errorText = textWrapper,
                    causeFailLansaVo = problemKind
                )
            )
        }
    }

    companion object {
        /**
         * Used together to turn milliseconds into hundredths of a second for progress values.
         */
        private val THOUSAND = 1000L.toBigDecimal()

        private val HUNDRED = 100.toBigDecimal()
    }
}
