/*
 * The swipe refresh shows as active while loading or refreshing is true.
 */
package app.balance

internal class SwipeRefreshCombiner {

    suspend operator fun invoke(
        isLoading: Boolean,
        isRefreshing: Boolean,
    ): Boolean {
        return isLoading || isRefreshing
    }
}
