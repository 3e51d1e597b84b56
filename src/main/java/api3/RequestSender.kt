/*
 * Suspending call that takes an optional promo code and returns a nullable string.
 */
package api3

interface RequestSender {
    suspend fun sendRequest(promoCode: String?): String?
}
