/*
 * Builds a Championship from the timestamp, two empty strings and null.
 */
package app.util2

import model.Championship

object TimestampedItemFactory {
fun createTimestampedItem(timestamp: Long): Championship {
    return Championship(timestamp, "", "", null)
}
}
