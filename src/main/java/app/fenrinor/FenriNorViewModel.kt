/*
 * Holds the state behind the bet-sharing screen: the current emotion, seeded from the bet result,
 * plus one GIF resource flow and one selected-GIF flow per emotion, and a snapshot buffer.
 * launchCollector starts a loader for the current emotion only, and onResourceUpdated restarts it
 * while more pages remain. Two LiveData outputs combine these flows, one for the GIF state and one
 * for the list items, and each reads the slot that matches the current emotion. The companion
 * builds plain share text from a header and a list of events.
 */
package app.fenrinor

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import adapter.FlexibleItem
import app.analytics.AnalyticsListener
import app.analytics2.ShareHistoryBetOpenEvent
import com.welteza.app.bet.R
import app.list.ListProvider
import model.Bet
import com.welteza.app.model.Resource
import com.welteza.app.model.Screen
import com.welteza.app.model.Status
import com.welteza.app.model.gifEmotion
import com.welteza.app.model.textWrapper.MultiTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.uiValue
import app.repository.JalveDorRepository
import app.uicore.BaseViewModel
import app.model2.LoadStatus
import app.model2.GifModel
import app.model2.GifPaginationWithModels
import java.nio.ByteBuffer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import app.fenrinor.loadEmotionWin as loadNextWinPage
import app.fenrinor.loadEmotionFail as loadNextFailPage
import app.fenrinor.loadEmotionWait as loadNextWaitPage

class FenriNorViewModel(
    appReport: AnalyticsListener,
    fromScreen: Screen,
    val placedBet: Bet,
    internal val gifRepository: JalveDorRepository,
    private val fenriNorContentMapper: ListProvider
) : BaseViewModel() {

    /**
     * Changing this value switches which of the three resource and GIF slots gifEmotionLiveData
     * and contentLiveData read.
     */
    val gifEmotionState = MutableStateFlow(placedBet.betResult.gifEmotion)
    /**
     * Each resource slot starts as loading, so contentLiveData shows loading items for an emotion
     * until its first result arrives.
     */
    internal val _firstResource = MutableStateFlow<Resource<GifPaginationWithModels>>(Resource.loading())
    internal val _secondResource = MutableStateFlow<Resource<GifPaginationWithModels>>(Resource.loading())
    internal val _thirdResource = MutableStateFlow<Resource<GifPaginationWithModels>>(Resource.loading())

    private var firstJob: Job? = null
    private var secondJob: Job? = null
    private var thirdJob: Job? = null

    internal var hasPendingUpdate = false

    internal var isCollecting = false
    internal var hasPendingDispatch = false

    /**
     * All three loaders are cancelled here, not only the current one, and their references are
     * dropped.
     */
    override fun onCleared() {
        super.onCleared()

        firstJob?.cancel()
        firstJob = null

        secondJob?.cancel()
        secondJob = null

        thirdJob?.cancel()
        thirdJob = null
    }

    /**
     * Restarts only the current emotion's loader (its next page, LoadEmotion*.kt, which the members
     * of the same name hide); the other emotions keep their jobs and their last loaded resources.
     */
    private fun launchCollector() {
        when(gifEmotionState.value){
            LoadStatus.WIN -> {
                // Cancelling before relaunching keeps at most one job per emotion; without it, a
                // second call would leave the earlier job running alongside the new one.
                firstJob?.cancel()
                firstJob = null

                firstJob = launch { loadNextWinPage() }
            }
            LoadStatus.FAIL -> {
                secondJob?.cancel()
                secondJob = null

                secondJob = launch { loadNextFailPage() }
            }
            LoadStatus.WAIT -> {
                thirdJob?.cancel()
                thirdJob = null

                thirdJob = launch { loadNextWaitPage() }
            }
        }
    }

    /**
     * Does nothing when reusePreviousData is set. A loading resource restarts the loader, a
     * success restarts it unless the pagination reports the last page, and an error leaves it
     * alone. The loader restarted is always the current emotion's, whichever emotion the resource
     * came from.
     */
    internal fun onResourceUpdated(resource: Resource<GifPaginationWithModels>, reusePreviousData: Boolean){
        if (reusePreviousData){
            return
        }

        when(resource.status){
            Status.LOADING -> launchCollector()
            Status.SUCCESS -> {
                if (resource.requireData().pagination.isLastPage){
                    return
                }
                launchCollector()
            }
            else -> Unit
        }
    }


    private suspend fun loadEmotionWin() {
        gifRepository.observeGifPagination(
            LoadStatus.WIN,
            GifPaginationInputDefault
        ).collect {
            _firstResource.value = it
        }
    }

    private suspend fun loadEmotionFail() {
        gifRepository.observeGifPagination(
            LoadStatus.FAIL,
            GifPaginationInputDefault
        ).collect {
            _secondResource.value = it
        }
    }

    private suspend fun loadEmotionWait() {
        gifRepository.observeGifPagination(
            LoadStatus.WAIT,
            GifPaginationInputDefault
        ).collect {
            _thirdResource.value = it
        }
    }


    val firstGifPagination = MutableStateFlow<GifModel?>(null)
    val secondGifPagination = MutableStateFlow<GifModel?>(null)
    val thirdGifPagination = MutableStateFlow<GifModel?>(null)

    val snapshotBuffer = MutableStateFlow<ByteBuffer?>(null)
    private val isSnapshotEnabled = MutableStateFlow(true)
    val snapshotEnabled: MutableStateFlow<Boolean> get() = isSnapshotEnabled

    val gifEmotionHolder = EmotionStateMapper()

    /**
     * combine takes the array form here because six flows are joined, and the elements arrive in
     * the listed order that the indices below depend on. A snapshotBuffer change only gets through
     * after 250 ms without further changes.
     */
    val gifEmotionLiveData: LiveData<EmotionState> = combine(
        snapshotBuffer.debounce(250),
        isSnapshotEnabled,
        gifEmotionState,
        firstGifPagination,
        secondGifPagination,
        thirdGifPagination
    ){ array ->
        val buffer = array[0] as? ByteBuffer
        val isSnapshotEnabled = array[1] as Boolean
        val emotion = array[2] as LoadStatus

        val currentGif = when(emotion){
            LoadStatus.WIN -> array[3] as? GifModel
            LoadStatus.FAIL -> array[4] as? GifModel
            LoadStatus.WAIT -> array[5] as? GifModel
        }

        // Example: with a GIF selected and no buffer yet, the second flag is true; once a buffer
        // is set and the debounce passes, it becomes false; with no GIF, it is false whatever the
        // buffer holds.
        EmotionState(currentGif, currentGif != null && buffer == null, emotion, isSnapshotEnabled)

    }.asLiveData(coroutineContext, 0L)

    /**
     * The list is rebuilt whenever any of the seven flows emits, even one belonging to another
     * emotion. asLiveData with a zero timeout stops the upstream as soon as the LiveData loses its
     * last observer.
     */
    val contentLiveData: LiveData<List<FlexibleItem>> = combine(
        gifEmotionState,
        _firstResource,
        _secondResource,
        _thirdResource,
        firstGifPagination,
        secondGifPagination,
        thirdGifPagination
    ){ array ->
        val emotion = array[0] as LoadStatus
        val resource = when(emotion){
            LoadStatus.WIN -> array[1] as Resource<GifPaginationWithModels>
            LoadStatus.FAIL -> array[2] as Resource<GifPaginationWithModels>
            LoadStatus.WAIT -> array[3] as Resource<GifPaginationWithModels>
        }
        val currentGif = when(emotion){
            LoadStatus.WIN -> array[4]
            LoadStatus.FAIL -> array[5]
            LoadStatus.WAIT -> array[6]
        } as? GifModel

        when (resource.status) {
            Status.LOADING -> fenriNorContentMapper.loadItems()
            Status.ERROR -> fenriNorContentMapper.errorItems(resource.error)
            Status.SUCCESS -> fenriNorContentMapper.buildItems(resource.requireData(), currentGif)
        }
    }.asLiveData(coroutineContext, 0L)

    /**
     * Kotlin runs initializers in declaration order, so moving this block above the job fields
     * would let their null initializers overwrite the job launched here.
     */
    init {
        appReport.onReportReady(ShareHistoryBetOpenEvent(fromScreen))
        launchCollector()
    }

    companion object {
        fun buildShareText(hrefPart: MultiTextWrapper, events2: List<Bet.Event2>): String {

            val coefficientPart = R.string.coefficient_short.toTextWrapper().unwrap()
            val textToShare = StringBuilder().apply {
                append(hrefPart.unwrap())
                append("-----------\n\n")
                events2.forEachIndexed { index, event ->
                    append("\u27A1 ")
                    append(event.match.name)
                    append("\n")
                    append(coefficientPart)
                    append(event.coefficient.uiValue)
                    append(": ")
                    append(event.name)

                    if (index == events2.lastIndex) {
                        append("\n")
                    }
                    else {
                        append("\n\n")
                    }

                }
            }.toString()
            return textToShare
        }
    }
}
