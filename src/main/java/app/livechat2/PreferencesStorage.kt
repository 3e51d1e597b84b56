/*
 * Key-value preferences contract: a nullable user id and session id, string entries by key, and a
 * launch counter.
 */
package app.livechat2

interface PreferencesStorage {
    fun setUserId(userId: Long)
    fun getUserId(): Long?

    fun getStringValue(key: String): String?
    fun putString(key: String, value: String)
    fun removeString(key: String)

    fun getSessionId(): String?
    fun clearSession()

    fun getLaunchCount(): Int
    fun incrementLaunchCount()
}
