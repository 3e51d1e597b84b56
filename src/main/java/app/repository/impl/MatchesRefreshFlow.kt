/*
 * Adapts the mutable last-update state into a flow of refresh bundles by collecting the state
 * through a mapping collector. Each state value yields one bundle, and collection does not finish
 * on its own.
 */
package app.repository.impl

import com.welteza.app.model.MatchesRefreshBundle
import com.welteza.app.model.LastUpdateWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class MatchesRefreshFlow(
    private val downStream: MutableStateFlow<LastUpdateWrapper>
) : Flow<MatchesRefreshBundle> {
    override suspend fun collect(collector: FlowCollector<MatchesRefreshBundle>) {
        downStream.collect(MatchesRefreshMapCollector(collector))
    }
}
