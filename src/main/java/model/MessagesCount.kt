/*
 * Counts messages in three groups: read, not read and waiting.
 */
package model

import java.io.Serializable

data class MessagesCount(
        val read: Int,
        val notRead: Int,
        val waiting: Int) : Serializable
