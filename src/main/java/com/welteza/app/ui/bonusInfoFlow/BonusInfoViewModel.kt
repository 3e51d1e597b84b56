/*
 * Loads bonus info for one bonus id and exposes it as a Loading, Success or Error state. A
 * localized entry from the remote locale config for that id, resolved by the current language,
 * wins over a repository call. Loading starts in init and is repeated by wannaRefresh.
 */
package com.welteza.app.ui.bonusInfoFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.welteza.app.model.getLanguageValue
import app.ui.dialogs.ErrorMessageHandler
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.config.ApiSettings
import app.repository.ZoneRepository
import app.livechat2.LanguageStorage
import app.uicore.BaseViewModel
import app.util.createErrorViewState as buildErrorState

class BonusInfoViewModel(
    val bonusId: Int,
    val repository: ZoneRepository,
    val languageSettings: LanguageStorage,
    val errorMessageHandler: ErrorMessageHandler,
    val remoteSettingsGetter: ApiSettings,
) : BaseViewModel() {

    /**
     * The flow starts as Loading and keeps only the latest value, so an observer that attaches
     * late still sees the current state.
     */
    private val stateFlow = MutableStateFlow<BonusInfoState>(BonusInfoState.Loading)
    val stateLiveData: LiveData<BonusInfoState> = stateFlow.asLiveData()

    init {
        wannaRefresh()
    }

    /**
     * Each call resets the state to Loading and waits 300 ms before resolving. If the map has no
     * entry for bonusId, or no value for the current language, the repository is queried instead.
     */
    fun wannaRefresh() {
        launch {
            val resultInfo = runCatching {
                stateFlow.value = BonusInfoState.Loading
                delay(300L)

                remoteSettingsGetter.localeConfig.bonusInfoLangMap[bonusId]
                    ?.getLanguageValue(languageSettings.getLanguage())
                    ?: repository.getZone(bonusId)
            }

            if (resultInfo.isSuccess) {
                stateFlow.value = BonusInfoState.Success(resultInfo.getOrThrow())
            }

            // runCatching also catches cancellation. A cancellation with a cause becomes an Error
            // built from that cause, while a plain cancellation leaves the state untouched.
            resultInfo.exceptionOrNull()?.let { throwable ->
                if (throwable is CancellationException) {
                    throwable.cause?.let { realThrowable ->
                        stateFlow.value = BonusInfoState.Error(buildErrorState(4100, realThrowable, errorMessageHandler = errorMessageHandler))
                    }
                } else {
                    // Any other failure becomes an Error state built with the fixed code 4100 and
                    // the shared message handler.
                    stateFlow.value = BonusInfoState.Error(buildErrorState(4100, throwable, errorMessageHandler = errorMessageHandler))
                }
            }
        }
    }
}
