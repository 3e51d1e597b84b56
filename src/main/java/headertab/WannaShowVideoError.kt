/*
 * Decides whether a video load failure should still be shown once the match's current type is
 * known. It reloads the match; for LINE or LIVE the stored error is shown, and otherwise it is
 * shown only when idsRepository.isFavorite returns false.
 */
package headertab

import model.MatchType

class WannaShowVideoError(
    private val viewModel: HeaderTabVideoViewModel,
    private val error: Throwable,
) {
    suspend fun checkVideoExistenceAndShowError() {
        runCatching {
            val match = viewModel.matchTypeRepository.loadMatch(viewModel.check.matchId)!!
            viewModel.bottomModel.log("new match status = ${match.matchType}", "VIDEO_DEBUG_TAG")

            when (match.matchType) {
                MatchType.LINE, MatchType.LIVE -> {
                    // means that we showing server error
                    throw error
                }
                else -> { // ARCHIVE and the other finished types
                    val isMatchDeleted = viewModel.idsRepository.isFavorite(viewModel.check.matchId)
                    viewModel.bottomModel.log("match deleted? $isMatchDeleted", "VIDEO_DEBUG_TAG")
                    if (!isMatchDeleted) {
                        throw error
                    }
                }
            }
        }.onFailure {
            // Any failure, including a failed or null match load, shows the stored error rather
            // than the one caught here.
            viewModel.handleError(error)
        }
    }
}
