// Stand-in for Huawei Push Kit's service base (HMS is not served; a push service is not rebuilt).
// A message delivered to the service as an Intent (its string extras are the data; "title", "body"
// and "link" make the notification; a "token" extra is a new token) is handed to onMessageReceived
// / onNewToken, as Push Kit hands what it receives.
package com.huawei.hms.push

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder

open class HmsMessageService : Service() {

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String?, bundle: Bundle?) {}

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras
        if (extras != null) {
            if (extras.containsKey("token")) onNewToken(extras.getString("token"), extras) else {
                val data = extras.keySet().mapNotNull { key -> extras.getString(key)?.let { key to it } }.toMap()
                onMessageReceived(RemoteMessage(data, RemoteMessage.Notification(data["title"], data["body"], data["link"]?.let(Uri::parse))))
            }
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
