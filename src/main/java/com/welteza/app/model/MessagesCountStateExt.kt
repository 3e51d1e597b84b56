/*
 * Takes the unread count from whichever state carries counts; the loading and unauthorized states
 * yield zero.
 */
package com.welteza.app.model

fun MessagesCountState.getNotReadCount() : Int {
    return when (this) {
        is MessagesCountState.Authorized.Loading -> 0
        is MessagesCountState.Authorized.Ok -> messagesCount.notRead
        is MessagesCountState.Authorized.Refreshing -> messagesCount.notRead
        is MessagesCountState.Unauthorized -> 0
    }
}
