/*
 * Forwards each socket library log message, null included, to the app logger under one fixed tag.
 */
package com.welteza.app.model.livechat.other

import app.contract.AppLogger
import socket.SocketLogger

class LCSocketLogger(private val logger: AppLogger) : SocketLogger {

    companion object {
        private const val TAG = "LC_SOCKET_TAG"
    }

    override fun log(message: String?) = logger.logWithTag(message, TAG)
}
