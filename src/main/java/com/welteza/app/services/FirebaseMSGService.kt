/*
 * Receives Firebase push messages and token refreshes through the AppMetrica messaging service,
 * and forwards each one to a Koin-injected RemoteMessageHandler, either wrapped as a message or
 * tagged as a GMS token.
 */
package com.welteza.app.services

import com.google.firebase.messaging.RemoteMessage
import com.welteza.app.model.FcmRemoteMessageWrapper
import com.welteza.app.model.MsgToken
import com.yandex.metrica.push.firebase.MetricaMessagingService
import koin.KoinComponent
import org.koin.core.component.inject
import app.push.RemoteMessageHandler

class FirebaseMSGService : MetricaMessagingService(), KoinComponent {

    private val handler by inject<RemoteMessageHandler>()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The superclass call runs first, so AppMetrica handles the message before the app's
        // handler gets it.
        super.onMessageReceived(remoteMessage)
        handler.onMessageReceived(FcmRemoteMessageWrapper(remoteMessage))
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        handler.onTokenReceived(MsgToken.GmsMsgToken(token))
    }
}
