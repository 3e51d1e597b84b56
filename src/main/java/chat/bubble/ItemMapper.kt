package chat.bubble

import model.HistoryItem

interface ItemMapper {
    /**
     * Returns a new mutable list of untyped rows for one history entry.
     */
    fun toChatItems(item: HistoryItem): ArrayList<Any>
}
