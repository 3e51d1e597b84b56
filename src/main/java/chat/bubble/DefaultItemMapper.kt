/*
 * Turns one HistoryItem into chat list rows. It adds one HistoryEventItem for each placed event,
 * shaded as a grouped block, and then an optional bonus coefficient row.
 */
package chat.bubble

import adapter.FlexibleItem
import com.welteza.app.model.BackgroundType
import history.CoefficientItem
import history.HistoryEventItem
import model.Bet
import model.HistoryItem
import model.eventsOf

class DefaultItemMapper : ItemMapper {
    override fun toChatItems(item: HistoryItem): ArrayList<FlexibleItem> {
        val list = arrayListOf<FlexibleItem>()

        val placedEvents = item.placedBet.eventsOf()
        // A single event gets FULL. Two events get TOP and BOTTOM, and three get TOP, MIDDLE and
        // BOTTOM.
        placedEvents.forEachIndexed { index, placedEvent ->
            val backgroundType = when {
                placedEvents.size == 1 -> BackgroundType.FULL
                index == 0 -> BackgroundType.TOP
                index == placedEvents.lastIndex -> BackgroundType.BOTTOM
                else -> BackgroundType.MIDDLE
            }
            list.add(HistoryEventItem(
                    event = placedEvent,
                    isLive = item.isRealMatch,
                    backgroundType = backgroundType
            ))
        }

        (item.placedBet as? Bet.Express2)?.bonusCoefficient?.also { list.add(CoefficientItem(it)) }

        // Only a Bet.Express2 with a non-null bonusCoefficient adds the trailing CoefficientItem.
        return list
    }
}
