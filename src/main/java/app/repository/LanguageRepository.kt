package app.repository

import com.welteza.app.model.Resource
import com.welteza.app.model.ServerLanguage
import r10.t0_2

/**
 * reload does not suspend and returns Unit, so it reports nothing to its caller.
 */
interface LanguageRepository {
    fun getLanguageFlow(): t0_2<Resource<List<ServerLanguage>>>
    fun reload()
}
