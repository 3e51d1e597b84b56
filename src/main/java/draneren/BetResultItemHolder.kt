/*
 * Binds one event of a bet history entry into a row, showing a status badge, match details, the
 * coefficient and a background chosen by row position. The row click is wired once in init and
 * reads the event and listener stored by the latest bind, so a reused holder acts on its current
 * item. bind prefers an updated item taken from the payloads map, keyed by the item's class name,
 * over the item passed in.
 */
package draneren

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import model.Bet
import model.MatchType
import app.ui.binding.EventDetailBinding
import app.callbacks2.WinnersRetryListenerHolder
import com.welteza.app.bet.R
import com.welteza.app.model.BackgroundType
import com.welteza.app.model.applyView
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.uiValue
import history.HistoryEventItem
import app.stake.view.MatchTimeFormatter
import app.util.getItemContext
import app.util.loadResourceImage
import app.util.setBackgroundResIfChanged
import app.util.setClickableIfChanged
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import java.math.BigDecimal
import java.util.HashMap

class BetResultItemHolder(
    binding: EventDetailBinding,
) : FlexibleBindingViewHolder<HistoryEventItem, EventDetailBinding>(binding) {

    /**
     * Event from the last bind; it is null before the first bind, and a click then does nothing.
     */
    private var currentItem: Bet.Event2? = null
    /**
     * Replaced from the payload on every bind; it is null when the payload is not a
     * WinnersRetryListenerHolder, and a click then does nothing.
     */
    private var listener: WinnersRetryListenerHolder? = null
    /**
     * Built on first use, which happens inside bind, from the item's context.
     */
    private val resourceProvider by lazy {
        MatchTimeFormatter(getItemContext())
    }

    init {
        // Registered once per holder; the lambda reads the fields at click time rather than
        // capturing an item.
        binding.contentLayout.setOnClickAction {
            currentItem?.let { item ->
                listener?.setRetryListener(item)
            }
        }
    }

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        item as HistoryEventItem

        // An updated item stored in the payloads under this item's class name replaces the passed
        // one; without one, the passed item is bound.
        val newItem = payloads[item.className] as? HistoryEventItem
            ?: item

        val event = newItem.event

        currentItem = event
        listener = payload as? WinnersRetryListenerHolder

        with(binding) {
            val betResult = event.betResult
            betResult.applyView(betResultView)

            // Status badge, chosen by the ordinal of the bet result
            when (betResult.ordinal) {
                // An ordinal outside 0 to 7 sets nothing here, so a recycled row keeps the
                // previous item's badge.
                0 -> {
                    valueText.setBackgroundResource(R.drawable.background_history_status_green)
                    valueText.setText(R.string.history_status_won)
                }
                1 -> {
                    valueText.setBackgroundResource(R.drawable.background_history_status_red)
                    valueText.setText(R.string.history_status_lose)
                }
                // Ordinals 2 and 3 share the blue background, and 4 and 5 share gray; only the
                // text tells each pair apart.
                2 -> {
                    valueText.setBackgroundResource(R.drawable.background_history_status_blue)
                    valueText.setText(R.string.history_status_sold)
                }
                3 -> {
                    valueText.setBackgroundResource(R.drawable.background_history_status_blue)
                    valueText.setText(R.string.history_status_refund)
                }
                4 -> {
                    valueText.setBackgroundResource(R.drawable.background_history_status_gray)
                    valueText.setText(R.string.history_status_unknown)
                }
                5 -> {
                    valueText.setBackgroundResource(R.drawable.background_history_status_gray)
                    valueText.setText(R.string.history_status_not_calculated)
                }
                6 -> {
                    valueText.setBackgroundResource(R.drawable.background_history_status_green)
                    valueText.setText(R.string.history_status_won_with_refund)
                }
                7 -> {
                    valueText.setBackgroundResource(R.drawable.background_history_status_red)
                    valueText.setText(R.string.history_status_lose_with_refund)
                }
            }

            // The click action set in init has an effect only while the item is live.
            contentLayout.setClickableIfChanged(newItem.isLive)

            val match = event.match
            val matchSportUIModel = match.sport.id.findSportUIModel()

            labelOne.setTextIfChanged(resourceProvider.formatTime(match.date))
            labelThree.setVisibleOrGone(match.type == MatchType.LIVE)
            iconImage.loadResourceImage(matchSportUIModel.iconResId)
            labelFour.setTextIfChanged(match.name)
            labelTwo.setTextIfChanged(event.name)

            val coefficient = event.coefficient
            // Only a coefficient above 1 is shown: 1.00 clears the title, while 1.01 shows its
            // uiValue.
            if (coefficient.valueBigDecimal > BigDecimal.ONE) {
                titleText.setTextIfChanged(coefficient.uiValue)
            } else {
                titleText.setTextIfChanged(null)
            }

            // Each position sets a matching pair of drawables, one for the content layout and one
            // for the bet result view.
            when (newItem.backgroundType) {
                BackgroundType.TOP -> {
                    setBackgroundResIfChanged(R.drawable.background_he_top, contentLayout)
                    setBackgroundResIfChanged(R.drawable.background_hebr_top, betResultView)
                }
                BackgroundType.BOTTOM -> {
                    setBackgroundResIfChanged(R.drawable.background_he_bottom, contentLayout)
                    setBackgroundResIfChanged(R.drawable.background_hebr_bottom, betResultView)
                }
                BackgroundType.MIDDLE -> {
                    setBackgroundResIfChanged(R.drawable.background_he_middle, contentLayout)
                    setBackgroundResIfChanged(R.drawable.background_hebr_middle, betResultView)
                }
                BackgroundType.FULL -> {
                    setBackgroundResIfChanged(R.drawable.background_he_full, contentLayout)
                    setBackgroundResIfChanged(R.drawable.background_hebr_full, betResultView)
                }
            }
        }
    }
}
