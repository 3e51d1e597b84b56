package app.repository

import com.welteza.app.model.Banner
import com.welteza.app.model.Resource
import r10.g0_2

/**
 * isLoaded is a synchronous check; reload neither suspends nor returns a result.
 */
interface LoadableRepository {
    fun getLoadingFlow(): g0_2<Resource<List<Banner>>>
    fun isLoaded(): Boolean
    fun reload()
}
