package app.repository

import r10.g0_2

/**
 * isLoaded is a synchronous check; reload neither suspends nor returns a result.
 */
interface LoadableRepository {
    fun getLoadingFlow(): g0_2<*>
    fun isLoaded(): Boolean
    fun reload()
}
