package app.repository

import r10.t0_2

/**
 * reload does not suspend and returns Unit, so it reports nothing to its caller.
 */
interface LanguageRepository {
    fun getLanguageFlow(): t0_2<*>
    fun reload()
}
