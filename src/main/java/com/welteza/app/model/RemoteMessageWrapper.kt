/*
 * Abstracts an incoming message; remoteMessage is typed Any so implementations can expose any
 * underlying object.
 */
package com.welteza.app.model

interface RemoteMessageWrapper {
    val serviceType: ServiceType
    val data: Map<String, String>
    val notification: NotificationWrapper?
    val remoteMessage: Any?
}
