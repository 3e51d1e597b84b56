/*
 * Adapts a Huawei push message to RemoteMessageWrapper, tagged as HMS; each read of notification
 * builds a new wrapper and each read of data queries the message again.
 */
package com.welteza.app.model

import com.huawei.hms.push.RemoteMessage

class HmsRemoteMessageWrapper(override val remoteMessage: RemoteMessage) : RemoteMessageWrapper {
    override val serviceType = ServiceType.HMS
    override val notification: NotificationWrapper get() = HmsNotificationWrapper(remoteMessage.notification)
    override val data: Map<String, String> get() = remoteMessage.dataOfMap
}
