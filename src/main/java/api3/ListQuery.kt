/*
 * Suspending lookup that returns a list of Message objects for a given MessageStatus.
 */
package api3

import model.Message
import model.MessageStatus

interface ListQuery {
    suspend fun queryList(status: MessageStatus): List<Message>
}
