/*
 * Refreshes both id lists in the repository and publishes their mapping. A null fetch keeps the
 * stored list, and any exception is swallowed, which skips the remaining steps.
 */
package app.repository.impl

class UpdateBetRadarIdsAction(private val repository: IdsRepositoryImpl) {
    suspend operator fun invoke() {
        runCatching {
            val newIds = repository.fetchVideoIds(fromBetRadar = true)
                ?: repository.ids
            repository.ids = newIds
            val newPrevIds = repository.fetchVideoIds(fromBetRadar = false)
                ?: repository.previousIds
            repository.previousIds = newPrevIds
            repository.betRadarIdsState.value = repository.sportClubMapper.mapHashMap(
                newIds,
                newPrevIds,
            )
        }
    }
}
