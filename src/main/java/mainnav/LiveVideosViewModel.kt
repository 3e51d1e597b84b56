/*
 * Builds the live-video list and starts translation requests.
 */
package mainnav

import kotlinx.coroutines.launch
import model.Match
import androidx.lifecycle.asLiveData
import app.ui.dialogs.ErrorMessageHandler
import app.search.SearchResultsBuilder
import app.match2.Provider
import app.repository.BalanceFlowSource
import app.repository.MatchRepository
import app.uicore.BaseViewModel
import com.welteza.app.model.Status
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class LiveVideosViewModel(
    val idsRepository: MatchRepository,
    val errorMessageHandler: ErrorMessageHandler,
    val liveVideosRepository: BalanceFlowSource,
    val liveVideosContentMapper: SearchResultsBuilder
) : BaseViewModel() {

    val loadedState = MutableStateFlow<Provider?>(null)
    val selectedIds = MutableStateFlow<Set<Long>>(emptySet())

    /**
     * The list is recomputed whenever the provider, the balance resource or the selected ids emit.
     * The resource status picks error, placeholder or match items, and match items receive the
     * provider and ids. With a timeout of 0 ms in asLiveData, collection stops as soon as the
     * LiveData has no active observers.
     */
    val viewItems = combine(
        loadedState,
        liveVideosRepository.getBalanceFlow(),
        selectedIds
    ) { provider, balanceResource, ids ->
        when (balanceResource.status) {
            Status.ERROR -> liveVideosContentMapper.getErrorItems(balanceResource.error)
            Status.LOADING -> liveVideosContentMapper.getPlaceholderItems()
            Status.SUCCESS -> liveVideosContentMapper.getMatchItems(balanceResource.requireData(), provider, ids)
        }
    }.asLiveData(coroutineContext, 0L)

    // Opens the match's video: loads the match and plays or links its translation.
    fun requestTranslation(match: Match, enabled: Boolean) {
        // The work runs in a TranslationRequestCoroutine launched in this view model's scope.
        launch(block = TranslationRequestCoroutine(this, match, enabled))
    }
}
