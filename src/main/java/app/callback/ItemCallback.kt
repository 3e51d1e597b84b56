/*
 * Declares a single callback, onMatch, which receives a Message.
 */
package app.callback

import model.Message

interface ItemCallback {
    fun onMatch(message: Message)
}
