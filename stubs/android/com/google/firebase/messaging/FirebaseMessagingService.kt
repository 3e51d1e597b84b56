// Stand-in for Firebase Cloud Messaging's service base (Firebase is not served; a push service is
// not rebuilt). A message delivered to the service as an Intent (its string extras are the data;
// "title", "body" and "link" make the notification; a "token" extra is a new registration token)
// is handed to onMessageReceived / onNewToken, as FCM hands what it receives.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.IBinder

open class FirebaseMessagingService : Service() {

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras
        if (extras != null) {
            val token = extras.getString("token")
            if (token != null) onNewToken(token) else {
                val data = extras.keySet().mapNotNull { key -> extras.getString(key)?.let { key to it } }.toMap(HashMap())
                val title = data["title"]
                val body = data["body"]
                val notification = if (title != null || body != null) {
                    RemoteMessage.Notification(title, body, data["link"]?.let(Uri::parse))
                } else null
                onMessageReceived(RemoteMessage(data, notification))
            }
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
