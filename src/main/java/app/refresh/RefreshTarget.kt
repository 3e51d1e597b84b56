package app.refresh

/**
 * What RefreshHandler, as a deferred-value handler, refreshes by name.
 */
interface RefreshTarget {
    fun refresh(name: String)
}
