package app.repository

import r10.g0_2

/**
 * Neither member suspends; reload returns Unit and reports nothing back.
 */
interface BalanceRepository {
    fun getBalanceFlow(): g0_2<*>
    fun reload()
}
