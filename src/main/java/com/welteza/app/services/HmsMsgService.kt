/*
 * Handles Huawei HMS push the same way as the Firebase service: the AppMetrica HMS superclass
 * processes each message and token first, then the injected RemoteMessageHandler receives the
 * wrapped message or the HMS-tagged token.
 */
package com.welteza.app.services

import android.os.Bundle
import com.huawei.hms.push.RemoteMessage
import com.welteza.app.model.HmsRemoteMessageWrapper
import com.welteza.app.model.MsgToken
import com.yandex.appmetrica.push.hms.MetricaHmsMessagingService
import koin.KoinComponent
import org.koin.core.component.inject
import app.push.RemoteMessageHandler

class HmsMsgService : MetricaHmsMessagingService(), KoinComponent {

    private val handler by inject<RemoteMessageHandler>()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        handler.onMessageReceived(HmsRemoteMessageWrapper(remoteMessage))
    }

    override fun onNewToken(token: String?, bundle: Bundle?) {
        super.onNewToken(token, bundle)
        // The token parameter is nullable here, and a null token never reaches the handler.
        token?.let { handler.onTokenReceived(MsgToken.HmsMsgToken(it)) }
    }
}
