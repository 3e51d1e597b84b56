/*
 * Publishes a Sport list wrapped in Resource as a StateFlow property, with reload.
 */
package app.repository

import com.welteza.app.model.Resource
import model.Sport
import kotlinx.coroutines.flow.StateFlow

interface ConfigRepository {
    val configFlow: StateFlow<Resource<List<Sport>>>
    fun reload()
}
