/*
 * Drives a bet's history detail screen: it shows the bet's content, repeats the bet into the
 * coupon, and asks for and performs a cash-out. The two loading flags, one per action, are
 * combined into a single view state, so the UI disables or hides controls while either request
 * runs. Each action launches a coroutine wrapped in runCatching. On success it posts dialogs or
 * navigation commands; on failure it resets the matching flag and shows an error. Repeating also
 * compares the total or handicap numbers in event names before and after, so the coupon screen is
 * told about changes.
 */
package app.history.details

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.analytics.AnalyticsListener
import app.analytics2.RepeatBetsEvent
import model.Bet
import model.CashOutIntent
import model.HistoryItem
import model.eventsOf
import app.contract.FavouriteMatchesListener
import app.impl.NavCmdPipeline
import app.ui.dialogs.ErrorMessageHandler
import app.repository.CouponController
import app.repository.LiveEventRepository
import app.repository.UserRepository2
import app.uicore.BaseViewModel
import app.util.getStringOrEmpty
import chat.bubble.ItemMapper
import com.welteza.app.bet.R
import com.welteza.app.model.CheckClearHistoryEvent
import com.welteza.app.model.CouponCache
import com.welteza.app.model.Screen
import com.welteza.app.model.TotalOrHandicapChanging
import com.welteza.app.model.TotalOrHandicapModel
import com.welteza.app.model.toCouponType
import com.welteza.app.model.navCmd.CouponNavCmd
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.model.uiMessage.UIMessage
import com.work.networkext.exceptions.BaseNetworkException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class HistoryDetailsViewModel(
    historyEventsContentMapper: ItemMapper,
    private val appReport: AnalyticsListener,
    val application: Application,
    val historyItem: HistoryItem,
    val eventsSender: FavouriteMatchesListener,
    val userRepository: UserRepository2,
    val navCmdPipeline: NavCmdPipeline,
    val couponRepository: CouponController,
    val historyRepository: LiveEventRepository,
    val errorMessageHandler: ErrorMessageHandler
) : BaseViewModel() {

    val flags = HistoryDetailsFlags(application, historyItem)

    /**
     * Matches a signed, optionally decimal number in parentheses, e.g. "(-1.5)" or "(+2)"; the
     * parentheses are part of the match, so compared values include them.
     */
    private val numberRegex = Regex("\\([-+]?\\d+(\\.\\d+)?\\)")

    private val sellLoading = MutableStateFlow(false)
    private val repeatLoading = MutableStateFlow(false)

    /**
     * Recomputed whenever either flag emits, and the flags object is read only at that moment.
     * Example: sell running and repeat idle gives isLoading true, content enabled, and both the
     * sell and repeat buttons disabled.
     */
    val viewState = combine(
        sellLoading,
        repeatLoading
    ) { sellLoading, repeatLoading ->
        val isLoading = sellLoading || repeatLoading
        ZalriTix(
            dateText = flags.dateText,
            titleText = flags.titleText,
            isLoading = isLoading,
            isSellButtonVisible = !flags.isCashedOut && flags.isCashOutAllowed,
            isContentGroupEnabled = sellLoading || !repeatLoading,
            isSellLoading = sellLoading,
            isSellButtonEnabled = !isLoading,
            isSellButtonTextCaches = flags.hasCalculatingItems,
            isRepeatButtonEnabled = repeatLoading || !sellLoading,
            isRepeatLoading = repeatLoading,
            isRepeatButtonVisible = !isLoading,
            isStakeVisible = !isLoading,
            isFactorVisible = !isLoading
        )

    }.asLiveData(context = this.coroutineContext, timeoutInMs = 0L)

    /**
     * Built once from the history item at construction; nothing in this class updates it
     * afterwards.
     */
    val content = MutableLiveData(
        historyEventsContentMapper.toChatItems(historyItem)
    )

    /**
     * Reports the repeat to analytics, then loads the bet's events into the coupon, stores its
     * type and stake, flags any total or handicap whose parenthesized number differs in the new
     * coupon, and navigates to the coupon screen.
     */
    fun wannaRepeatBet() {
        val placedBet = historyItem.placedBet
        appReport.onReportReady(RepeatBetsEvent(placedBet.toCouponType()))
        launch {
            runCatching {
                repeatLoading.value = true
                delay(300)
                val response = couponRepository.placeBetsFromSource(historyItem)

                return@runCatching response

            }.onSuccess { response ->
                repeatLoading.value = false

                val couponType = historyItem.placedBet.toCouponType()

                CouponCache.selectedCouponType = couponType

                val amount = placedBet.amount.toPlainString()
                // Stores the stake in the cache slot for the bet's kind, so the coupon opens with
                // the same amount.
                when (placedBet) {
                    is Bet.OrdinaryBet -> CouponCache.ordinarAmount = amount
                    is Bet.SystemBet -> CouponCache.systemAmount = amount
                    is Bet.Express2 -> CouponCache.expressAmount = amount
                }

                val totalOrHandicapModelList = ArrayList<TotalOrHandicapModel>()

                // Collects the old value for each event whose name contains a parenthesized
                // number, e.g. "Total over (2.5)" yields "(2.5)" with that event's id; events
                // without a number are left out of the comparison.
                for (event in placedBet.eventsOf()) {
                    val value = numberRegex.find(event.name)?.value
                    if (value != null) {
                        totalOrHandicapModelList.add(
                            TotalOrHandicapModel(
                                value,
                                event.id
                            )
                        )
                    }
                }

                val changedEvents = mutableSetOf<TotalOrHandicapModel>()

                // With a null response no comparison runs, so changedEvents stays empty and the
                // coupon is told nothing changed.
                if (response != null) {
                    totalOrHandicapModelList.forEach { totalOrHandicapModel ->
                        val couponItem = couponRepository.coupon.coupon.items.firstOrNull {
                            totalOrHandicapModel.eventId.equals(
                                it.stake.eventId,
                                true
                            )
                        } ?: return@forEach

                        val couponValue = numberRegex.find(couponItem.stake.name.value)?.value
                            ?: return@forEach

                        // Example: an old "(2.5)" against a new "(3.5)" marks the event changed.
                        if (totalOrHandicapModel.value.equals(couponValue, true).not()) {
                            changedEvents.add(totalOrHandicapModel)
                        }
                    }
                }

                val totalOrHandicapChanging = if (changedEvents.isEmpty()) {
                    TotalOrHandicapChanging.HasNotChanges
                } else {
                    // Passes the whole old list, not only the changed entries.
                    TotalOrHandicapChanging.HasChanges(
                        oldTotalOrHandicapList = totalOrHandicapModelList
                    )
                }

                navCmdPipeline.navigate(
                    CouponNavCmd(
                        initialCouponType = couponType,
                        totalOrHandicapChanging = totalOrHandicapChanging
                    )
                )

                // Posted after navigation has been requested.
                postNavCommand(DismissDialogNavCmd())

            }.onFailure { exc ->
                // A cancellation is only reported when it carries a cause
                val error = if (exc is CancellationException) exc.cause else exc
                // When a cancellation has no cause, repeatLoading stays true and no error is
                // shown.
                if (error != null) {
                    repeatLoading.value = false

                    showError(errorMessageHandler.toErrorMessage(error))
                }
            }
        }
    }

    /**
     * Fetches the current cash-out offer for this bet and asks the user to confirm it; a null
     * offer shows an unavailable message instead.
     */
    fun wannaAskSellBet() {
        launch {
            runCatching {
                sellLoading.value = true
                delay(300)

                return@runCatching historyRepository.getEvent(historyItem.id)

            }.onSuccess { cashOutIntent ->
                sellLoading.value = false

                // The offer is attached to the dialog under a data key with id 889, and the dialog
                // cannot be cancelled, so the user must answer yes or no.
                val uiMessage = if (cashOutIntent != null) {
                    DialogUIMessage.Builder()
                        .withTitle(R.string.history_cash_out_intent_title)
                        .withMessage(
                            application.getStringOrEmpty(R.string.history_cash_out_intent_message)
                                .replace("[PRICE]", cashOutIntent.amount)
                                .replace("[CURRENCY]", "")
                        )
                        .withPositiveActionText(R.string.yes)
                        .withNegativeActionText(R.string.no)
                        .withCancelable(false)
                        .withId(889)
                        .withData("SELL_STAKE_DIALOG_DATA_KEY_2", cashOutIntent)
                        .create()

                } else {
                    UIMessage.defaultDialogMessage(R.string.history_cash_out_unavailable_message)
                }

                postMessage(uiMessage)

            }.onFailure { exc ->
                // A cancellation is only reported when it carries a cause
                val error = if (exc is CancellationException) exc.cause else exc
                if (error != null) {
                    sellLoading.value = false

                    showError(errorMessageHandler.toErrorMessage(error))
                }
            }
        }
    }

    /**
     * Performs the sale. On success it marks the bet cashed out, shows a success dialog and, one
     * second later, asks listeners to refresh and check the history cache.
     */
    fun wannaSellBet(item: CashOutIntent) {
        launch {
            runCatching {
                sellLoading.value = true

                return@runCatching historyRepository.saveEvent(item)

            }.onSuccess {
                // Set before sellLoading changes, so the view-state emission that follows already
                // hides the sell button.
                flags.isCashedOut = true

                sellLoading.value = false
                postMessage(
                    DialogUIMessage.Builder()
                        .withMessage(R.string.history_cash_out_success_message)
                        .withPositiveActionText(R.string.ok)
                        .create()
                )

                delay(1000)

                eventsSender.onRefresh()
                eventsSender.onCheckClearHistory(data = CheckClearHistoryEvent.CACHED_REFRESH)

            }.onFailure { exc ->
                // A cancellation is only reported when it carries a cause
                val error = if (exc is CancellationException) exc.cause else exc
                if (error != null) {
                    // A network error with code 406 also triggers a refresh before the error is
                    // shown; other errors do not.
                    if (error is BaseNetworkException && error.code == 406) {
                        eventsSender.onRefresh()
                    }

                    sellLoading.value = false
                    showError(errorMessageHandler.toErrorMessage(error))
                }
            }
        }
    }

    companion object {
        val historyScreen = Screen.HISTORY
    }
}
