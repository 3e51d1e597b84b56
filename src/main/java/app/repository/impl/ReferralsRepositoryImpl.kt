package app.repository.impl

import app.api.ApiScope
import app.repository.ChampRepository
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*
import model.Referral
import model.ReferralInfo

class ReferralsRepositoryImpl(private val apiScope: ApiScope, userRepository: UserRepositoryImpl) :
    ChampRepository,
    CoroutineScope by CoroutineScope(Dispatchers.IO + SupervisorJob()) {

    // records count
    private val count = MutableStateFlow(0)

    /**
     * This is the same instance as count, so every size written by loadChampDetails reaches getChampsFlow()
     * collectors.
     */
    override fun getChampsFlow(): MutableStateFlow<Int> = count

    override suspend fun loadChampDetails(): List<Referral> {
        val referralsList = apiScope.apiCall().provide().referralsApi.getReferralStats()
        // Publishes the size of the latest fetch; a failed fetch throws first and leaves the
        // previous count.
        count.value = referralsList.size
        return referralsList
    }

    override suspend fun loadChamps(item: Referral): ReferralInfo {
        return apiScope.apiCall().provide().referralsApi.getReferralBonus(item.id)
    }

    /**
     * The collection lives in this repository's own scope and fetches again each time
     * authorizedFlow emits false.
     */
    init {
        userRepository.isRefreshing
            .onEach {
                if (!it) {
                    try {
                        loadChampDetails()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Keeps the previous count; the next false emission fetches again.
                    }
                }
            }
            .launchIn(this)
    }
}
