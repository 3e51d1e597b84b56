/*
 * Publishes a Main loading state and an Int count flow, with a reload and a synchronous hasMore
 * check.
 */
package app.repository

import com.welteza.app.model.Main
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface PagedCounter {
    val loadingState: StateFlow<Main>
    val count: Flow<Int>
    fun reload()
    fun hasMore(): Boolean
}
