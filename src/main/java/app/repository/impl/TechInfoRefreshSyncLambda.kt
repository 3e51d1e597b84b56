/*
 * Suspend function object that refreshes notifications through the repository's ipInfoRepository,
 * ignoring the scope it receives.
 */
package app.repository.impl

import kotlinx.coroutines.CoroutineScope

class TechInfoRefreshSyncLambda(
    private val repository: TechInfoRepositoryImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.ipInfoRepository.refreshNotifications()
    }
}
