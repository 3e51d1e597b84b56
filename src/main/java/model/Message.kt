/*
 * Holds one message with its id, its date as a Long, its text and its status.
 */
package model

import java.io.Serializable

data class Message(val id: Long,
                   val date: Long,
                   val text: String,
                   val type: MessageStatus) : Serializable
