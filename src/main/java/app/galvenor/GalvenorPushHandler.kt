/*
 * Connects the app's push delegate to the Galvenor SDK. New tokens go to updatePushToken. Incoming
 * messages go to handleRemoteMessage, and its Boolean result is returned as the answer of
 * onMessage.
 */
package app.galvenor

import android.content.Context
import cloud.galvenor.mobile_sdk.Galvenor
import com.welteza.app.bet.R
import com.welteza.app.model.MsgToken
import com.welteza.app.model.RemoteMessageWrapper
import app.push.PushDelegate
import com.welteza.app.ui.splashFlow.SplashActivity

/**
 * Taking a GalvenorInitializer means this handler cannot be built before the SDK is initialized.
 */
class GalvenorPushHandler(
    @Suppress("unused") galvenorInitializer: GalvenorInitializer,
    private val context: Context
) : PushDelegate {

    /**
     * Both strings are read from resources lazily on first use, so the context is not touched for
     * them until a message arrives; the channel name is passed twice to handleRemoteMessage.
     */
    private val defaultChannelId by lazy {
        context.getString(R.string.default_channel_id)
    }

    private val activeNotificationsChannelName by lazy {
        context.getString(R.string.active_notifications)
    }

    override fun onToken(msgToken: MsgToken) {
        Galvenor.updatePushToken(context, msgToken.value)
    }

    override fun onMessage(remoteMessage: RemoteMessageWrapper): Boolean {
        return Galvenor.handleRemoteMessage(context, remoteMessage.remoteMessage,
            defaultChannelId, activeNotificationsChannelName, R.drawable.icon_notification,
            SplashActivity::class.java, activeNotificationsChannelName,
            mapOf("https://galvenor.ru/" to SplashActivity::class.java)
        )
    }
}
