/*
 * Publishes a ServerLanguage list wrapped in Resource as a StateFlow; reload takes no arguments
 * and returns nothing.
 */
package app.repository

import com.welteza.app.model.Resource
import com.welteza.app.model.ServerLanguage
import kotlinx.coroutines.flow.StateFlow

interface LanguageRepository {
    fun getLanguageFlow(): StateFlow<Resource<List<ServerLanguage>>>
    fun reload()
}
