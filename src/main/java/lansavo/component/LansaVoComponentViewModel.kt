/*
 * Turns the repository's stream of LansaVoState values into LiveData of LansaVoComponentViewState
 * for a popup. A private flow wraps the source flow, and its collector maps each state's type to a
 * fixed set of visibility flags, texts, animation settings and a click command. The top margin is
 * copied from the state's source, and the result is passed downstream. Collection runs in
 * viewModelScope and starts when the LiveData gains an active observer, so the source is cold
 * until something observes viewState.
 */
package lansavo.component

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.repository.StakeScreen
import app.uicore.BaseViewModel
import app.util.formatAmountString
import app.util2.parseAmount
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.HistoryNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.ResText
import com.welteza.app.model.textWrapper.toTextWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The repository's flow is read once, when viewState is built, and each new collection collects
 * that same Flow object again.
 */
class LansaVoComponentViewModel(val lansaVoRepository: StakeScreen) : BaseViewModel() {

    /**
     * Maps each LansaVoState to exactly one view state. Nothing is buffered, filtered or
     * deduplicated, so repeated equal states are still emitted.
     */
    private class LansaVoStateFlow(
        private val source: Flow<LansaVoState>
    ) : Flow<LansaVoComponentViewState> {
        /**
         * Each call starts a fresh collection of source with a new adapter and suspends until
         * source completes or the collecting coroutine is cancelled; nothing is emitted unless
         * source emits.
         */
        override suspend fun collect(collector: FlowCollector<LansaVoComponentViewState>) {
            source.collect(LansaVoStateCollector(collector))
        }

        /**
         * Holds only the downstream collector, so it keeps no state between emissions and one
         * emission in gives exactly one emission out.
         */
        private class LansaVoStateCollector(
            private val downstream: FlowCollector<LansaVoComponentViewState>
        ) : FlowCollector<LansaVoState> {
            override suspend fun emit(value: LansaVoState) {
                // type chooses the branch below, and each subclass branch reads its own fields
                // such as amount, progress or navCmd.
                val type = value.type
                // The source only supplies popupMarginTopResId, which every branch copies
                // unchanged.
                val lansaVoSource = value.lansaVoSource
                // The when must cover every LansaVoType subclass, so a new subclass will not
                // compile until it gets a view state here.
                val viewState = when (type) {
                    // Idle hides the root, so the popup is not shown; the remaining fields are set
                    // to neutral values with empty texts and no animation.
                    LansaVoType.Idle -> {
                        LansaVoComponentViewState(
                            progress = 0,
                            titleText = EmptyTextWrapper,
                            messageText = EmptyTextWrapper,
                            lottieAttrId = null,
                            rootIsVisible = false,
                            needAutoClose = false,
                            rootClickable = false,
                            lottieIsVisible = false,
                            rootClickNavCmd = null,
                            lottieMaxProgress = 0f,
                            loadingIsVisible = false,
                            progressIsVisible = false,
                            popupMarginTopResId = lansaVoSource.popupMarginTopResId,
                            closeButtonIsVisible = false,
                        )
                    }
                    is LansaVoType.PreLansaVo -> {
                        // Only PreLansaVo shows the progress bar and passes its progress through.
                        // Every other state resets progress to 0. Amounts are parsed and
                        // reformatted, never shown as the raw string.
                        LansaVoComponentViewState(
                            progress = type.progress,
                            titleText = ResText(
                                R.string.fast_bet_amount,
                                listOf(type.amount.formatAmountString())
                            ),
                            messageText = R.string.fast_bet_state_message_pre.toTextWrapper(),
                            lottieAttrId = null,
                            rootIsVisible = true,
                            needAutoClose = false,
                            rootClickable = false,
                            lottieIsVisible = false,
                            rootClickNavCmd = null,
                            lottieMaxProgress = 0f,
                            loadingIsVisible = false,
                            progressIsVisible = true,
                            popupMarginTopResId = lansaVoSource.popupMarginTopResId,
                            closeButtonIsVisible = false,
                        )
                    }
                    is LansaVoType.Process -> {
                        // Process replaces the progress bar with the loading indicator and keeps
                        // the popup non-clickable with no close button, so the user can only wait
                        // for the next state.
                        LansaVoComponentViewState(
                            progress = 0,
                            titleText = ResText(R.string.fast_bet_amount, listOf(type.amount.formatAmountString())),
                            messageText = R.string.fast_bet_state_message_process.toTextWrapper(),
                            lottieAttrId = null,
                            rootIsVisible = true,
                            needAutoClose = false,
                            rootClickable = false,
                            lottieIsVisible = false,
                            rootClickNavCmd = null,
                            lottieMaxProgress = 0f,
                            loadingIsVisible = true,
                            progressIsVisible = false,
                            popupMarginTopResId = lansaVoSource.popupMarginTopResId,
                            closeButtonIsVisible = false,
                        )
                    }
                    is LansaVoType.Success -> {
                        // Success plays the success animation to its end (lottieMaxProgress 1f),
                        // shows the close button and auto-closes. A tap on the root opens history
                        // with fromBackStack = true, and the title uses the accepted-amount string
                        // with the formatted amount as its only argument.
                        LansaVoComponentViewState(
                            progress = 0,
                            titleText = ResText(R.string.fast_bet_accepted_amount, listOf(type.amount.formatAmountString())),
                            messageText = R.string.fast_bet_state_message_success.toTextWrapper(),
                            lottieAttrId = R.attr.lottieLansaVoSuccess,
                            rootIsVisible = true,
                            needAutoClose = true,
                            rootClickable = true,
                            lottieIsVisible = true,
                            rootClickNavCmd = HistoryNavCmd(fromBackStack = true),
                            lottieMaxProgress = 1f,
                            loadingIsVisible = false,
                            progressIsVisible = false,
                            popupMarginTopResId = lansaVoSource.popupMarginTopResId,
                            closeButtonIsVisible = true,
                        )
                    }
                    is LansaVoType.Error -> {
                        // Error takes its title from the failure cause, and its message is
                        // errorText unless that is null, in which case the cause's messageText is
                        // used. The warning animation stops halfway (1 / 2f is 0.5f), a tap runs
                        // the navCmd carried by the state, and unlike Success there is no close
                        // button.
                        LansaVoComponentViewState(
                            progress = 0,
                            titleText = type.causeFailLansaVo.titleText,
                            messageText = type.errorText ?: type.causeFailLansaVo.messageText,
                            lottieAttrId = R.attr.lottieWarning,
                            rootIsVisible = true,
                            needAutoClose = true,
                            rootClickable = true,
                            lottieIsVisible = true,
                            rootClickNavCmd = type.navCmd,
                            lottieMaxProgress = 1 / 2f,
                            loadingIsVisible = false,
                            progressIsVisible = false,
                            popupMarginTopResId = lansaVoSource.popupMarginTopResId,
                            closeButtonIsVisible = false,
                        )
                    }
                }
                // emit suspends until downstream has taken the value, so the next source state is
                // not mapped until then.
                downstream.emit(viewState)
            }
        }
    }

    // Collection stops as soon as the LiveData has no active observers.
    val viewState = LansaVoStateFlow(
        source = lansaVoRepository.lansaVoStateFlow
    ).asLiveData(context = viewModelScope.coroutineContext, timeoutInMs = 0L)
}
