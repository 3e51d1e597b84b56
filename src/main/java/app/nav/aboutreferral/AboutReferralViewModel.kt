/*
 * Feeds a referral screen through items: construction calls load, which posts placeholder rows,
 * loads champ data for the fixed referral from the repository, then posts rows mapped from that
 * data or error rows for the failure. Calling load again repeats the placeholder-then-result
 * sequence.
 */
package app.nav.aboutreferral

import androidx.lifecycle.MutableLiveData
import app.referral2.ScreenItemsProvider
import app.repository.ChampRepository
import app.uicore.BaseViewModel
import adapter.FlexibleItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import model.Referral

class AboutReferralViewModel(
    private val referral: Referral,
    private val referralsRepository: ChampRepository,
    private val mapper: ScreenItemsProvider
) : BaseViewModel() {

    private val mutableItems: MutableLiveData<List<FlexibleItem>> = MutableLiveData()
    val items: MutableLiveData<List<FlexibleItem>> = mutableItems

    init {
        load()
    }

    fun load() {
        launch {
            runCatching {
                mutableItems.postValue(mapper.createPlaceholderItems())
                referralsRepository.loadChamps(referral)
            }.onSuccess { info ->
                mutableItems.postValue(mapper.createReferralItems(referral, info))
            }.exceptionOrNull()?.let { e ->
                if (e is CancellationException) {
                    // A cancellation with no cause posts nothing, so the placeholder rows stay,
                    // while one with a cause shows error rows for that cause.
                    val cause = e.cause
                    if (cause != null) {
                        mutableItems.postValue(mapper.createErrorItems(cause))
                    }
                } else {
                    mutableItems.postValue(mapper.createErrorItems(e))
                }
            }
        }
    }
}
