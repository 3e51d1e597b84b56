/*
 * Declares two suspend calls taking an amount as a String; checkBonus returns an untyped nullable
 * result.
 */
package app.repository

interface BonusRepository {
    suspend fun checkBonus(amount: String): Any?
    suspend fun claimBonus(amount: String)
}
