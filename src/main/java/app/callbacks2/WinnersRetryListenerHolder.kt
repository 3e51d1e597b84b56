/*
 * Lets an implementer receive a Bet.Event2 to use as its retry listener.
 */
package app.callbacks2

import model.Bet

interface WinnersRetryListenerHolder {
    fun setRetryListener(retryListener: Bet.Event2)
}
