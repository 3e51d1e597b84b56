/*
 * Orders messages by date, newest first, by swapping the compared arguments.
 */
package app.galrarex

import model.Message

class ItemPriorityComparator : Comparator<Message> {
    override fun compare(first: Message, second: Message): Int {
        return compareValues(second.date, first.date)
    }
}
