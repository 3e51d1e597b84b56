/*
 * Renders a multi-event bet history row (express, system or other) from a HistoryMultiItem into a
 * HistoryMultiBinding. Click handlers are registered once in init, but they act on the listener
 * and current item that each bind call stores, so a click before the first bind does nothing. bind
 * takes a newer item from the payload map when one is present. It then fills result styling, date,
 * bet type, number, live label, event text and coefficient, plus the amount and payout texts built
 * by toPlacedBetUIBundle.
 */
package app.gardavia

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import com.welteza.app.bet.R
import app.dravenor.HistoryMultiItem
import app.config.ApiSettings
import app.events2.ResultCallbacks
import model.Bet
import model.MatchType
import com.welteza.app.model.applyView
import model.eventsOf
import com.welteza.app.model.getUiValue
import com.welteza.app.model.toPlacedBetUIBundle
import app.repository.UserRepository2
import app.ui.binding.HistoryMultiBinding
import app.util.DateFormats
import app.util.getItemContext
import app.util.getItemString
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setTextResId
import app.util.setVisibleOrGone
import koin.KoinComponent
import org.koin.core.component.inject
import java.math.BigDecimal
import java.util.HashMap

class ExpressBetViewHolder(
    binding: HistoryMultiBinding,
) : FlexibleBindingViewHolder<HistoryMultiItem, HistoryMultiBinding>(binding), KoinComponent {

    private var listener: ResultCallbacks? = null
    private var currentItem: HistoryMultiItem? = null

    /**
     * Created once per holder and reused for each bind's date text.
     */
    private val dateFormat = DateFormats.createDateTimeFormat()

    /**
     * Resolved lazily through Koin on first use in bind, supplying the user and settings for the
     * amount texts.
     */
    private val settingsLazy = inject<UserRepository2>()
    private val currencyLazy = inject<ApiSettings>()

    /**
     * The details view and the card both send onHidden with the wrapped history item, while the
     * cash-out button sends onDismissed.
     */
    init {
        binding.detailsView.setOnClickAction {
            listener?.also { i -> currentItem?.also { i.onHidden(it.item) } }
        }
        binding.cashOutButton.setOnClickAction {
            listener?.also { i -> currentItem?.also { i.onDismissed(it.item) } }
        }
        binding.cardView.setOnClickAction {
            listener?.also { i -> currentItem?.also { i.onHidden(it.item) } }
        }
    }

    override fun bind(
        item: FlexibleItem,
        payload: Any?,
        payloads: HashMap<Any?, Any?>,
    ) {
        val flexibleHistoryItem = item as HistoryMultiItem

        val changePayload = payloads[flexibleHistoryItem.className] as? HistoryMultiItem
        val newFlexibleHistoryItem = changePayload ?: flexibleHistoryItem

        // A payload that is not ResultCallbacks sets the listener to null, which silences the
        // click handlers until a later bind supplies one.
        listener = payload as? ResultCallbacks
        currentItem = newFlexibleHistoryItem

        val betResult = newFlexibleHistoryItem.item.placedBet.betResult
        betResult.applyView(binding.betResultView)
        betResult.applyView(binding.eventNameTextView)
        betResult.applyView(binding.coefficientTextView)

        val historyItem = newFlexibleHistoryItem.item
        val events = historyItem.placedBet.eventsOf()
        val matchTypes = events.map { it.match.type }

        binding.cashOutButton.setVisibleOrGone(historyItem.cashOutAllowed)

        val dateText = DateFormats.formatTimestamp(historyItem.betDate, dateFormat)
        binding.dateTextView.setTextIfChanged(dateText)

        binding.betTypeTextView.setTextIfChanged(historyItem.betType)
        binding.numberTextView.setTextIfChanged("#${historyItem.number}")
        // One live event among the bet's events is enough to show the live label.
        val isLive = matchTypes.any { it == MatchType.LIVE }
        binding.liveLabelView.setVisibleOrGone(isLive)

        val bet = historyItem.placedBet
        when (bet) {
            is Bet.Express2 -> {
                val eventNamePrefix = getItemString(R.string.history_express_event_name_prefix)
                binding.eventNameTextView.setTextIfChanged("$eventNamePrefix ${bet.events.size}")

                // A coefficient of one or less, e.g. 1.00, leaves the text empty, while 2.35 is
                // shown through getUiValue.
                if (bet.coefficient.valueBigDecimal <= BigDecimal.ONE) {
                    binding.coefficientTextView.setTextIfChanged(null)
                } else {
                    binding.coefficientTextView.setTextIfChanged(bet.coefficient.getUiValue())
                }
            }

            is Bet.SystemBet -> {
                // With winningCount 3 and totalCount 5 this reads "3 <part> 5", where part is the
                // localized string placed between the two counts.
                val eventNameText =
                    "${bet.winningCount} ${getItemString(R.string.history_system_event_name_part)} ${bet.totalCount}"
                binding.eventNameTextView.setTextIfChanged(eventNameText)
                binding.coefficientTextView.setTextIfChanged(null)
            }

            else -> {
                binding.eventNameTextView.setTextIfChanged(null)
                binding.coefficientTextView.setTextIfChanged(null)
            }
        }

        // Amount, payout value, payout label and its visibility all come from one bundle, so the
        // label and value stay in step.
        val priceUIBundle = bet.toPlacedBetUIBundle(settingsLazy.value.user, getItemContext(), currencyLazy.value)
        binding.amountTextView.setTextIfChanged(priceUIBundle.amountValueText)
        binding.toPayTextView.setTextIfChanged(priceUIBundle.toPayValueText)
        binding.toPayLabelTextView.setTextResId(priceUIBundle.toPayLabelResId)
        binding.toPayTextView.setVisibleOrGone(priceUIBundle.toPayVisible)
        binding.toPayLabelTextView.setVisibleOrGone(priceUIBundle.toPayVisible)
    }
}
