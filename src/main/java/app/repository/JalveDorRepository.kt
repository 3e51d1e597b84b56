package app.repository

import app.model2.GifModel
import app.model2.GifPaginationWithModels
import app.model2.LoadStatus

/**
 * updateJalveDor takes a nullable argument, so implementations must handle null.
 */
interface JalveDorRepository {
    suspend fun placeBet(amount: Int, bet: LoadStatus): GifPaginationWithModels
    fun updateJalveDor(bet: GifModel?)
}
