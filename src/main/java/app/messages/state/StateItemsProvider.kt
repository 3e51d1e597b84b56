/*
 * Maps the loading, loaded and failed states of a message list to adapter items.
 */
package app.messages.state

import adapter.FlexibleItem
import model.Message

interface StateItemsProvider {
    fun defaultItems(): List<FlexibleItem>
    fun messageItems(messages: List<Message>): List<FlexibleItem>
    fun errorItems(throwable: Throwable): List<FlexibleItem>
}
