package app.repository

import r10.g0_2

/**
 * Same getBalanceFlow signature as BalanceRepository, but without reload.
 */
interface BalanceFlowSource {
    fun getBalanceFlow(): g0_2<*>
}
