/*
 * Loads the server language list, maps it, and publishes loading, success or error states through
 * a StateFlow that starts in loading. The constructor starts the first load. Each reload cancels
 * the previous job, so only the newest job writes a final result.
 */
package app.repository.impl

import api.ApiScope
import app.mapper.ServerLanguageMapper
import app.repository.LanguageRepository
import com.welteza.app.model.Resource
import com.welteza.app.model.ServerLanguage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import model.Language
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

class LanguagesRepositoryImpl(
    private val apiScope: ApiScope,
    private val languagesMapper: ServerLanguageMapper
) : LanguageRepository, CoroutineScope {

    /**
     * Holds the running load so that reload can cancel it.
     */
    private var reloadJob: Job? = null

    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    private val mutableState = MutableStateFlow<Resource<List<ServerLanguage>>>(Resource.loading())
    override fun getLanguageFlow() = mutableState

    init {
        reload()
    }

    override fun reload() {
        reloadJob?.cancel()
        reloadJob = launch {
            val storeResult = runCatching {
                mutableState.value = Resource.loading()
                // A reload within these 300 ms cancels the job before any request is sent.
                delay(300L)
                with(apiScope.mainApiProvider.provide()) {
                    languagesMapper.mapServerLanguages(languagesApi.getLanguages())
                }
            }

            storeResult.onSuccess { list -> mutableState.value = Resource.success(list) }
            // A plain cancellation, such as one caused by a newer reload, leaves the state alone;
            // a cancellation that carries a cause is published as that cause.
            storeResult.onFailure { error ->
                if (error !is CancellationException) {
                    mutableState.value = Resource.error(error)
                } else {
                    error.cause?.let { mutableState.value = Resource.error(it) }
                }
            }
        }
    }
}
