/*
 * Supplies the current token, provider id and base URL that request code reads.
 */
package app.api2

interface SessionProvider {
    fun token(): String?
    fun providerId(): Int
    fun baseUrl(): String?
}
