/*
 * Declares one suspend call that takes a phone and a code String and returns nothing.
 */
package app.repository

interface SmsSender {
    suspend fun sendSms(phone: String, code: String)
}
