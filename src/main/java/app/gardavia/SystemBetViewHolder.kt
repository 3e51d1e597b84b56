/*
 * Renders a single-event bet history row from an OrdinaryMelreVio, reading the placed bet's one
 * event and its match. As in the express holder, init wires the clicks once, while each bind
 * refreshes the listener and the current HistoryItem they read. bind applies result styling,
 * cash-out visibility, date, live label, sport icon, match and championship names, event name,
 * coefficient and the amount texts.
 */
package app.gardavia

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.dravenor.OrdinaryMelreVio
import app.config.ApiSettings
import app.events2.ResultCallbacks
import model.Bet
import model.HistoryItem
import model.MatchType
import com.welteza.app.model.applyView
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.getUiValue
import com.welteza.app.model.toPlacedBetUIBundle
import app.repository.UserRepository2
import app.ui.binding.OrdinaryBetBinding
import app.util.DateFormats
import app.util.getItemContext
import app.util.loadResourceImage
import app.util.setClickableIfChanged
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setTextResId
import app.util.setVisibleOrGone
import koin.KoinComponent
import org.koin.core.component.inject
import java.math.BigDecimal
import java.util.HashMap

/**
 * Binds OrdinaryMelreVio into OrdinaryBetBinding: one event, one match.
 */
class SystemBetViewHolder(
    binding: OrdinaryBetBinding,
) : FlexibleBindingViewHolder<OrdinaryMelreVio, OrdinaryBetBinding>(binding), KoinComponent {

    private var listener: ResultCallbacks? = null
    /**
     * Holds the HistoryItem rather than the row wrapper, so the click handlers pass it straight to
     * the listener.
     */
    private var currentBet: HistoryItem? = null

    private val dateFormat = DateFormats.createDateTimeFormat()

    private val settingsLazy = inject<UserRepository2>()
    private val currencyLazy = inject<ApiSettings>()

    /**
     * Details clicks fire onItemSelected only when the stored bet is a Bet.OrdinaryBet. Cash-out
     * sends onDismissed and the action view sends onShown.
     */
    init {
        binding.detailsView.setOnClickAction {
            (currentBet?.placedBet as? Bet.OrdinaryBet)?.also { listener?.onItemSelected(it) }
        }
        binding.cashOutButton.setOnClickAction {
            listener?.also { i -> currentBet?.also { i.onDismissed(it) } }
        }
        binding.actionView.setOnClickAction {
            listener?.also { i -> currentBet?.also { i.onShown(it) } }
        }
    }

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        val orderItem = item as OrdinaryMelreVio

        val changePayload = payloads[orderItem.className] as? OrdinaryMelreVio
        val newOrderItem = changePayload ?: orderItem

        // Any payload that is not ResultCallbacks nulls the listener, which disables every click
        // handler.
        listener = payload as? ResultCallbacks

        val newHistoryItem = newOrderItem.item
        currentBet = newHistoryItem

        // The bet is read from the row wrapper, while the date, number and cash-out flag come from
        // its HistoryItem.
        val bet = newOrderItem.placedBet

        val betResult = bet.betResult
        betResult.applyView(binding.betResultView)

        val event = bet.event
        val match = event.match

        betResult.applyView(binding.eventNameTextView)
        betResult.applyView(binding.coefficientTextView)
        // Clickability follows isRealMatch, so the details view takes clicks only when that flag
        // is true.
        binding.detailsView.setClickableIfChanged(newHistoryItem.isRealMatch)

        binding.cashOutButton.setVisibleOrGone(newHistoryItem.cashOutAllowed)

        val dateText = DateFormats.formatTimestamp(newHistoryItem.betDate, dateFormat)
        binding.dateTextView.setTextIfChanged(dateText)

        binding.liveLabelView.setVisibleOrGone(match.type == MatchType.LIVE)

        // The sport id picks the UI model whose icon resource is loaded.
        val sportUIModel = match.sport.id.findSportUIModel()
        binding.sportIconView.loadResourceImage(sportUIModel.iconResId)

        binding.numberTextView.setTextIfChanged("#${newHistoryItem.number}")

        val matchName = match.name
        binding.matchNameTextView.setTextIfChanged(matchName)
        // A blank match name hides the view rather than leaving an empty line.
        binding.matchNameTextView.setVisibleOrGone(matchName.isNotBlank())

        binding.championshipTextView.setTextIfChanged(match.championship.name)

        val eventName = event.name
        binding.eventNameTextView.setTextIfChanged(eventName)

        // Coefficients of one or less, such as 1.00, clear the text, while 1.70 is shown formatted
        // by getUiValue.
        if (event.coefficient.valueBigDecimal <= BigDecimal.ONE) {
            binding.coefficientTextView.setTextIfChanged(null)
        } else {
            binding.coefficientTextView.setTextIfChanged(event.coefficient.getUiValue())
        }

        // Payout value and label share the bundle's toPayVisible flag, so they show or hide
        // together.
        val priceUIBundle = bet.toPlacedBetUIBundle(settingsLazy.value.user, getItemContext(), currencyLazy.value)
        binding.amountTextView.setTextIfChanged(priceUIBundle.amountValueText)
        binding.toPayTextView.setTextIfChanged(priceUIBundle.toPayValueText)
        binding.toPayLabelTextView.setTextResId(priceUIBundle.toPayLabelResId)
        binding.toPayTextView.setVisibleOrGone(priceUIBundle.toPayVisible)
        binding.toPayLabelTextView.setVisibleOrGone(priceUIBundle.toPayVisible)
    }
}
