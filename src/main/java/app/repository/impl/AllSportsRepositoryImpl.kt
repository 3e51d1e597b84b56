/*
 * Keeps a state flow of the sports list, starting as loading and refetched each time the language
 * flow emits or reload is called. Each reload runs in its own coroutine on the default dispatcher.
 * It sets loading, waits on firstCall, then fetches all sports through the API scope. It then
 * publishes success with applyDisabled applied, or an error.
 */
package app.repository.impl

import app.api.ApiScope
import app.config.ApiSettings as RemoteSettingsGetter
import app.repository.ConfigRepository
import app.livechat2.LanguageStorage as LanguageSettings
import com.welteza.app.model.FirstCall
import com.welteza.app.model.Resource
import model.Sport
import com.welteza.app.model.applyDisabled
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AllSportsRepositoryImpl(
    languageSettings: LanguageSettings,
    private val apiScope: ApiScope,
    private val remoteSettingsGetter: RemoteSettingsGetter
) : ConfigRepository, CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    private val firstCall = FirstCall()
    private val mutableState = MutableStateFlow<Resource<List<Sport>>>(Resource.loading())
    override val configFlow = mutableState
    init {
        launch {
            // Each language emission starts a new reload without cancelling earlier ones, so
            // overlapping fetches can finish in any order and the last to finish sets the state.
            languageSettings.languageFlow().collect { reload() }
        }
    }

    override fun reload() {
        launch {
            try {
                mutableState.value = Resource.loading()
                firstCall.tryDelay()
                val sports = apiScope.apiCall().provide().sportsApi.getAllSports()
                mutableState.value = Resource.success(sports.applyDisabled(remoteSettingsGetter))
            } catch (th: Throwable) {
                // A cancellation that carries a cause is published as an error with that cause; a
                // bare cancellation leaves the state at loading.
                when (th) {
                    is CancellationException -> th.cause?.let { cause ->
                        mutableState.value = Resource.error(cause)
                    }
                    else -> mutableState.value = Resource.error(th)
                }
            }
        }
    }
}
