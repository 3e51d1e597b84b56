/*
 * Routes each incoming push message and each new messaging token. A message goes first to the
 * optional delegate chain, then to the live-chat filter, and either one claiming it ends
 * processing; messages without a notification payload are dropped. Otherwise a notification is
 * built and posted on the default channel. Unless the SMS filter accepted the message, tapping
 * that notification opens SplashActivity with the link and the data payload. Tokens are passed to
 * AppsFlyer for uninstall tracking, stored, then forwarded to the delegate chain.
 */
package app.push

import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.contract.AppLogger
import app.contract.PushFilter
import app.contract.RemoteMessageFilter
import app.livechat2.MessagingTokenStorage
import cloud.galvenor.mobile_sdk.pushes.c_2
import cloud.galvenor.mobile_sdk.pushes.d_2
import com.appsflyer.AppsFlyerLib
import com.huawei.hms.framework.common.ContextCompat
import com.welteza.app.bet.R
import com.welteza.app.model.MsgToken
import com.welteza.app.model.RemoteMessageWrapper
import com.welteza.app.ui.splashFlow.SplashActivity
import kotlin.random.Random

class RemoteMessageHandler(
    private val logger: AppLogger,
    private val application: Application,
    private val commonStorage: MessagingTokenStorage,
    private val smsRemoteMessageResolver: RemoteMessageFilter,
    private val liveChatRemoteMessageResolver: PushFilter,
    private val delegate: PushDelegateChain?,
) {

    /**
     * Resolved on first use, so the string resource is read only once a notification is actually
     * built.
     */
    private val defaultChannelId by lazy { application.getString(R.string.default_channel_id) }

    fun onMessageReceived(remoteMessageWrapper: RemoteMessageWrapper) {
        if (delegate?.onMessage(remoteMessageWrapper) == true) {
            logger.log("handled by FirebaseMSGServiceDelegateWrapper")
            return
        }

        // Evaluated before the live-chat check but used only later, to decide whether the posted
        // notification gets a tap intent.
        val isSms = smsRemoteMessageResolver.accepts(remoteMessageWrapper)
        if (liveChatRemoteMessageResolver.accept(remoteMessageWrapper)) {
            logger.log("handled by LiveChatRemoteMessageResolver")
            return
        }
        // Data-only messages stop here and produce no notification.
        val notificationWrapper = remoteMessageWrapper.notification ?: return

        val context: Context = application
        // A missing service, or one that is not a NotificationManager, also ends handling without
        // posting.
        val notificationManager =
            ContextCompat.getSystemService(context, Context.NOTIFICATION_SERVICE) as? NotificationManager
                ?: return

        val noBuilder = NotificationCompat.Builder(
            context,
            defaultChannelId
        )

        // A fresh id per message means each notification is posted separately instead of replacing
        // the previous one.
        val randomNotificationNumber = Random.nextInt()

        logger.log("FirebaseMSGService.onMessageReceived(), remoteMessage.data() = ${remoteMessageWrapper.data}")

        // Notification channels exist only from API 26; creating a channel again with an existing
        // id does not add a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            d_2.b()
            notificationManager.createNotificationChannel(
                c_2.b(
                    defaultChannelId,
                    context.getString(R.string.active_notifications)
                )
            )
            noBuilder.setChannelId(defaultChannelId)
        }

        // Copies the data payload into a Bundle so it reaches SplashActivity as string extras.
        val extras = Bundle()
        for (entry in remoteMessageWrapper.data) {
            extras.putString(entry.key, entry.value)
        }

        noBuilder.setContentTitle(notificationWrapper.title)
        noBuilder.setContentText(notificationWrapper.body)
        noBuilder.setSmallIcon(R.drawable.icon_notification)
        noBuilder.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.icon_notification_color))
        noBuilder.setStyle(NotificationCompat.BigTextStyle())
        noBuilder.setAutoCancel(true)

        noBuilder.setOngoing(false)

        if (!isSms) {
            val deepLink = notificationWrapper.link

            val notificationIntent = Intent(context, SplashActivity::class.java)
            notificationIntent.setAction(Intent.ACTION_MAIN)
            notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            // The notification link becomes the intent's data URI that SplashActivity receives.
            notificationIntent.data = deepLink
            notificationIntent.putExtras(extras)
            // CLEAR_TOP finishes activities above an existing SplashActivity instead of stacking
            // another instance on top.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // The request code is always 0, so intents that differ only in extras share one
            // PendingIntent. FLAG_UPDATE_CURRENT then overwrites its extras with the latest
            // message's payload.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                notificationIntent,
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )

            noBuilder.setContentIntent(pendingIntent)
        }

        notificationManager.notify(randomNotificationNumber, noBuilder.build())
    }

    fun onTokenReceived(token: MsgToken) {
        AppsFlyerLib.getInstance().updateServerUninstallToken(application, token.value)
        commonStorage.setMsgToken(token)
        delegate?.onToken(token)
    }
}
