/*
 * Message-count state: unauthorized, or authorized while loading, loaded with a timestamp and
 * counts, or refreshing while still holding counts.
 */
package com.welteza.app.model

import model.MessagesCount
import java.io.Serializable

sealed class MessagesCountState {

    object Unauthorized : MessagesCountState(), Serializable

    sealed class Authorized : MessagesCountState(), Serializable {
        object Loading : Authorized()
        data class Ok(val timestamp: Long, val messagesCount: MessagesCount) : Authorized()
        data class Refreshing(val messagesCount: MessagesCount) : Authorized()
    }
}
