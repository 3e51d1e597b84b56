package app.repository

import com.welteza.app.model.Resource
import model.LiveMatches
import r10.g0_2

/**
 * Neither member suspends; reload returns Unit and reports nothing back.
 */
interface BalanceRepository {
    fun getBalanceFlow(): g0_2<Resource<LiveMatches>>
    fun reload()
}
