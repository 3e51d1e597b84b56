/*
 * Refreshes the repository's live and previous match id lists, then publishes their mapped
 * combination to matchVideosState. runCatching swallows any exception, so steps already done stay
 * applied and later ones are skipped.
 */
package app.repository.impl

class UpdateMatchVideoIds(
    private val repository: IdsRepositoryImpl
) {

    suspend fun update() {
        runCatching {
            // A null fetch keeps the cached list, so a failed lookup never blanks it.
            val videoIdsL = repository.fetchMatchIds(isLive = true)
                ?: repository.videoInfos
            repository.videoInfos = videoIdsL

            val previousVideoIdsL = repository.fetchMatchIds(isLive = false)
                ?: repository.previousVideoInfos
            repository.previousVideoInfos = previousVideoIdsL

            val videoInfoMapL = repository.matchVideosMapper.mapLinked(videoIdsL, previousVideoIdsL)
            repository.matchVideosState.value = videoInfoMapL
        }
    }
}
