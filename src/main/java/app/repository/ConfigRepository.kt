package app.repository

import com.welteza.app.model.Resource
import model.Sport
import r10.t0_2

/**
 * reload does not suspend and returns Unit, so it cannot report completion to its caller.
 */
interface ConfigRepository {
    val configFlow: t0_2<Resource<List<Sport>>>
    fun reload()
}
