/*
 * Loads the authorized user's referral details and publishes them as list items, plus a loading
 * flag, over LiveData for the fragment to render. Each load runs as one coroutine held in loadJob,
 * and starting a new load or clearing the view model cancels the previous one, so only the latest
 * load posts results. Reloads come from the fragment and from every emission of the user
 * repository's refreshing flow.
 */
package referral.myreferrals

import adapter.FlexibleItem
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import referrals.ReferralListProvider
import app.repository.ChampRepository
import app.repository.UserRepository2
import app.uicore.BaseViewModel

internal class MyReferralsViewModel(
    private val userRepository: UserRepository2,
    private val referralsRepository: ChampRepository,
    private val myReferralsContentMapper: ReferralListProvider
) : BaseViewModel() {

    private var loadJob: Job? = null

    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Same object as loadingLiveData, so a value posted to either reaches observers of both.
     */
    val isLoading: MutableLiveData<Boolean> = loadingLiveData

    val contentLiveData: MutableLiveData<List<FlexibleItem>> = MutableLiveData()
    val content: MutableLiveData<List<FlexibleItem>> = contentLiveData

    init {
        // Collected in this view model's own scope, so the subscription ends with it; each
        // emission forces a reload that shows placeholder items first.
        userRepository.isRefreshing
            .onEach { loadReferrals(ignoreLastContent = true) }
            .launchIn(this)
    }

    override fun onCleared() {
        super.onCleared()
        loadJob?.cancel()
        loadJob = null
    }

    fun loadReferrals(ignoreLastContent: Boolean) {
        // Cancels any running load first so an older, slower request cannot overwrite a newer
        // result.
        loadJob?.cancel()
        loadJob = null

        // Without authorization no request is made, and the list falls back to the mapper's
        // loading items.
        if (!userRepository.isAuthorized()) {
            loadingLiveData.postValue(false)
            contentLiveData.postValue(myReferralsContentMapper.getLoadingItems())
            return
        }

        loadJob = launch {
            runCatching {
                // With ignoreLastContent the old list is replaced by the mapper's items before the
                // request; otherwise it stays until the result arrives.
                if (ignoreLastContent) contentLiveData.postValue(myReferralsContentMapper.getItems())
                referralsRepository.loadChampDetails()
            }.onSuccess { referrals ->
                loadingLiveData.postValue(false)
                contentLiveData.postValue(myReferralsContentMapper.buildReferralItems(referrals))
            }.onFailure { e ->
                // A cancellation is only shown as an error when it carries a cause
                if (e is CancellationException) {
                    // A plain cancel, as from the next loadReferrals call or onCleared, has no
                    // cause and posts nothing, leaving the list to the newer load.
                    e.cause?.let {
                        loadingLiveData.postValue(false)
                        contentLiveData.postValue(myReferralsContentMapper.buildErrorItems(it))
                    }
                } else {
                    loadingLiveData.postValue(false)
                    contentLiveData.postValue(myReferralsContentMapper.buildErrorItems(e))
                }
            }
        }
    }
}
