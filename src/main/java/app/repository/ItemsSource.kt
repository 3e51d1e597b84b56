/*
 * Publishes a Resource-wrapped Timeline as a StateFlow, with a synchronous reload call.
 */
package app.repository

import com.welteza.app.model.Resource
import model.Timeline
import kotlinx.coroutines.flow.StateFlow

interface ItemsSource {
    val timelineFlow: StateFlow<Resource<Timeline>>
    fun reload()
}
