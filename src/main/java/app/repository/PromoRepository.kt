/*
 * Declares one suspend call that takes a String code and returns nothing.
 */
package app.repository

interface PromoRepository {
    suspend fun applyPromo(vehicleCode: String)
}
