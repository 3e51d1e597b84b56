package app.repository

import r10.t0_2

/**
 * reload does not suspend and returns Unit, so it cannot report completion to its caller.
 */
interface ConfigRepository {
    fun getConfigFlow(): t0_2<*>
    fun reload()
}
