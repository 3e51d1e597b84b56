/*
 * Concatenates read, unread and waiting messages in that order, then sorts them newest first. The
 * sort is stable, so messages with equal dates keep that list order.
 */
package app.galrarex

import app.mapper.TripleListMapper
import model.Message

class ReadStatusListMerger : TripleListMapper {
    override fun mergeThreeLists(
        readList: List<Message>,
        notReadList: List<Message>,
        waitingList: List<Message>
    ): ArrayList<Message> {
        val list = ArrayList<Message>()
        list.addAll(readList)
        list.addAll(notReadList)
        list.addAll(waitingList)

        if (list.size > 1) {
            list.sortWith(ItemPriorityComparator())
        }
        return list
    }
}
