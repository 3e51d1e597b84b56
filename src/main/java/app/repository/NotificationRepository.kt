/*
 * clearNotifications defaults to calling refresh, and getNotificationFlow synchronously returns a
 * nullable IpInfo.
 */
package app.repository

import app.ipinfo.IpInfo

interface NotificationRepository {
    fun getNotificationFlow(): IpInfo?
    suspend fun refreshNotifications()
    fun refresh()
    fun clearNotifications() = refresh()
}
