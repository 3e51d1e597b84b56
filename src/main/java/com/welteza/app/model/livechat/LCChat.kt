/*
 * Holds a chat's id, typed draft, activation phase, thread and connection state as one
 * serializable value.
 */
package com.welteza.app.model.livechat

import java.io.Serializable

data class LCChat(val id: String, val typedMessage: String, val activation: Activation,
                  val thread: Thread, val state: State) : Serializable {

    enum class Activation {
        INITIAL, ACTIVATED, ACTIVATING, DEACTIVATING, DEACTIVATED
    }

    enum class State {
        INITIAL, OFFLINE, ONLINE, CONNECTING, RECONNECTING
    }

    data class Thread(val id: String, val active: Boolean) : Serializable

    companion object {
        /**
         * Starting value: both ids are "0", there is no typed text, activation and state are
         * INITIAL, and the thread is inactive.
         */
        val defaultChat: LCChat = LCChat("0", "", Activation.INITIAL, Thread("0", false), State.INITIAL)
    }
}
