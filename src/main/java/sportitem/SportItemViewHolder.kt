/*
 * Binds one ResultItem's match into a stats card: formatted date, sport icon, score, match name
 * and championship name. The bound item can be swapped for a newer ResultItem found in the
 * payloads map. The listener passed as the payload also comes from bind. Taps on the inner card
 * send the stored match to that listener.
 */
package sportitem

import adapter.FlexibleBindingViewHolder
import adapter.className
import app.stake.view.FallbackTimeFormatter
import app.ui.binding.CardStatsBinding
import app.util.getItemContext
import app.util.loadResourceImage
import app.util.setOnClickAction
import app.util.setTextIfChanged
import callbacks2.ValueListener
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.scoreAsString
import model.Match
import koin.KoinComponent
import results2.ResultItem

class SportItemViewHolder(binding: CardStatsBinding) :
    FlexibleBindingViewHolder<ResultItem, CardStatsBinding>(binding), KoinComponent {

    /**
     * Set on each bind and read by the click handler, so a tap before the first bind does nothing.
     */
    private var item: Match? = null
    private var listener: ValueListener? = null

    /**
     * Lazy, so the formatter is built on first use in bind rather than when the holder is
     * constructed.
     */
    private val koinLazy = lazy { FallbackTimeFormatter(getItemContext()) }

    init {
        binding.innerCard.setOnClickAction {
            // The local copy lets the non-null check and the onValue call see the same value. If
            // there is no listener or no match, the tap is ignored.
            val item = item
            listener?.takeIf { item != null }?.onValue(item!!)
        }
    }

    override fun bind(item: ResultItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        // A ResultItem stored in payloads under className(item) takes priority over the item
        // passed in. Any other value, or a missing key, falls back to item.
        val resultItem = payloads[className(item)] as? ResultItem ?: item
        this.item = resultItem.match

        // A payload that is not a ValueListener sets the listener to null, so later taps go
        // nowhere.
        this@SportItemViewHolder.listener = payload as? ValueListener

        val match = resultItem.match
        binding.secondText.setTextIfChanged(koinLazy.value.formatTime(match.date))

        val sportUIModel = findSportUIModel(match.sport.id)

        val resId = sportUIModel.iconResId
        binding.iconView.loadResourceImage(resId)

        binding.thirdText.setTextIfChanged(match.matchInfo.scoreAsString)
        binding.fourthText.setTextIfChanged(match.name)
        binding.firstText.setTextIfChanged(match.championship.name)
    }
}
