/*
 * Adapts a Huawei push notification to NotificationWrapper, reading link, title and body from the
 * wrapped notification on every access.
 */
package com.welteza.app.model

import android.net.Uri
import com.huawei.hms.push.RemoteMessage

class HmsNotificationWrapper(
    private val notification: RemoteMessage.Notification
) : NotificationWrapper {

    override val link: Uri? get() = notification.link
    override val title: String? get() = notification.title
    override val body: String? get() = notification.body
}
