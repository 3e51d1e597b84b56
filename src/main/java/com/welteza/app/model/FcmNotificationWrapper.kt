/*
 * Adapts a Firebase notification to NotificationWrapper, reading title, body and link from it on
 * every access instead of copying them.
 */
package com.welteza.app.model

import android.net.Uri
import com.google.firebase.messaging.RemoteMessage

class FcmNotificationWrapper(
    private val notification: RemoteMessage.Notification,
) : NotificationWrapper {

    override val title: String?
        get() = notification.title

    override val body: String?
        get() = notification.body

    override val link: Uri?
        get() = notification.link
}
