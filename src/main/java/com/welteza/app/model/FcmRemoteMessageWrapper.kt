/*
 * Adapts a Firebase RemoteMessage to RemoteMessageWrapper, marks it as the GMS service type and
 * passes its data map straight through.
 */
package com.welteza.app.model

import com.google.firebase.messaging.RemoteMessage

class FcmRemoteMessageWrapper(
    override val remoteMessage: RemoteMessage,
) : RemoteMessageWrapper {

    override val serviceType: ServiceType = ServiceType.GMS

    override val data: MutableMap<String, String>
        get() = remoteMessage.data

    override val notification: NotificationWrapper?
        get() = getFcmNotificationWrapper(remoteMessage.notification)

    /**
     * A null notification stays null. Otherwise a new wrapper is built on every read of
     * notification.
     */
    private fun getFcmNotificationWrapper(notification: RemoteMessage.Notification?): NotificationWrapper? {
        return if (notification == null) null else FcmNotificationWrapper(
            notification
        )
    }
}
