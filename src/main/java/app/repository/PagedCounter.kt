package app.repository

import com.welteza.app.model.Main
import r10.e_2
import r10.t0_2

interface PagedCounter {
    val loadingState: t0_2<Main>
    /**
     * count carries Int, unlike loadingState, whose element type is a star projection.
     */
    val count: e_2<Int>
    fun reload()
    fun hasMore(): Boolean
}
