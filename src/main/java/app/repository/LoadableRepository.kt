/*
 * Exposes a Banner list wrapped in Resource as a StateFlow, a synchronous isLoaded check, and
 * reload.
 */
package app.repository

import com.welteza.app.model.Banner
import com.welteza.app.model.Resource
import kotlinx.coroutines.flow.StateFlow

interface LoadableRepository {
    fun getLoadingFlow(): StateFlow<Resource<List<Banner>>>
    fun isLoaded(): Boolean
    fun reload()
}
