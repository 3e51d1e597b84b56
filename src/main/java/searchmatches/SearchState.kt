/*
 * Search outcomes shown by the view model: found matches, no active search, or a failure.
 */
package searchmatches

import model.MatchWithStakes

internal sealed class SearchState {
    data class Matches(val matches: List<MatchWithStakes>) : SearchState()
    object EmptyState : SearchState()
    data class Error(val throwable: Throwable) : SearchState()
}
