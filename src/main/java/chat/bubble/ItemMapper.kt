/*
 * Contract for turning a HistoryItem into a mutable list of chat rows.
 */
package chat.bubble

import adapter.FlexibleItem
import model.HistoryItem

interface ItemMapper {
    fun toChatItems(item: HistoryItem): ArrayList<FlexibleItem>
}
