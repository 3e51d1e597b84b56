package app.analytics3

import app.events.Event2

class EventOrderComparator : Comparator<Event2> {

    // Orders events by timestamp, newest first
    override fun compare(o1: Event2, o2: Event2): Int {
        // o2 comes first, which reverses the natural ascending order.
        return compareValues(o2.timestamp, o1.timestamp)
    }

}
