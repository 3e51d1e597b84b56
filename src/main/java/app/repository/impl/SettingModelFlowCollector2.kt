/*
 * Merges many separate settings streams into one stream of SettingModel values sent through a
 * channel producer. collectSettingModels starts one collector per source flow in the repository's
 * own coroutine scope, maps each emitted value with a SettingsHelper call and sends the result
 * into the given ProducerScope. Every started Job is recorded so that awaitClose can cancel them
 * all. The collectors run concurrently, so models from different sources arrive in the order their
 * flows emit, not in launch order.
 */
package app.repository.impl

import com.welteza.app.model.AuthFlowType
import com.welteza.app.model.SettingModel
import com.welteza.app.model.SettingsHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Holds no state of its own; every source flow, and the coroutine scope used for launching, comes
 * from repository.
 */
class SettingModelFlowCollector2(val repository: StateStoreImpl) {

    /**
     * Must be called inside a producer such as channelFlow or callbackFlow, and does not return
     * until that channel is closed or its consumer is cancelled. Each send suspends while the
     * channel buffer is full, so a slow consumer pauses the collector that is sending.
     */
    suspend fun collectSettingModels(scope: ProducerScope<SettingModel>) {
        // Lets the awaitClose block stop exactly the collectors this call started, without
        // cancelling the repository scope itself.
        val jobs = mutableListOf<Job>()
        // If base or its source is null, no collector is started; items are cast straight to
        // SettingModel instead of going through SettingsHelper.
        repository.base?.source?.onEach { scope.send(it as SettingModel) }?.launchIn(repository)?.let(jobs::add)

        repository.proxySettings
            .proxyFlow
            .onEach { proxy -> scope.send(SettingsHelper.getSettingModel(proxy)) }
            .launchIn(repository).let(jobs::add)

        repository.uiSettings
            .themeFlow()
            .onEach { theme ->
                scope.send(SettingsHelper.getSettingModel(theme))
            }
            .launchIn(repository).let(jobs::add)

        repository.uiSettings
            .compactModeFlow()
            .onEach {
                scope.send(SettingsHelper.displayBalance(it))
            }
            .launchIn(repository).let(jobs::add)

        repository.uiSettings
            .matchCardTypeFlow()
            .onEach {
                scope.send(SettingsHelper.getSettingModel(it))
            }
            .launchIn(repository).let(jobs::add)

        repository.uiSettings
            .navigationStyleFlow()
            .onEach {
                scope.send(SettingsHelper.getSettingModel(it))
            }
            .launchIn(repository).let(jobs::add)

        repository.languageSettings
            .languageFlow()
            .onEach { language ->
                scope.send(SettingsHelper.getSettingModel(language))
            }
            .launchIn(repository).let(jobs::add)

        // The auth flow type is read once when collection starts, so only the matching storage's
        // quick login flow is followed for the rest of this call.
        val quickLoginFlow = when (
            repository.remoteSettingsGetter
                .localeConfig
                .authSettings
                .resolveAuthFlowType()
        ) {
            AuthFlowType.OLD -> repository.loginStorage.quickLoginFlow()
            AuthFlowType.NEW -> repository.authNewStorage.quickLoginFlow()
        }
        quickLoginFlow
            .onEach { quickLogin ->
                scope.send(SettingsHelper.getSettingModel(quickLogin))
            }
            .launchIn(repository).let(jobs::add)

        // These helpers return a nullable model; a null result sends nothing, so such states
        // produce no update downstream.
        repository.gameSettings
            .historyFlow()
            .onEach { state ->
                SettingsHelper.alneNexPlus(state)?.let { scope.send(it) }
            }
            .launchIn(repository).let(jobs::add)

        repository.gameSettings
            .currencyFlow()
            .onEach { state ->
                SettingsHelper.alneNexMinus(state)?.let { scope.send(it) }
            }
            .launchIn(repository).let(jobs::add)

        repository.gameSettings
            .bonusFlow()
            .onEach { state ->
                SettingsHelper.betAmount(state)?.let { scope.send(it) }
            }
            .launchIn(repository).let(jobs::add)

        repository.gameSettings
            .lowerLimitFlow()
            .onEach { state ->
                SettingsHelper.lansaVoAmount(state)?.let { scope.send(it) }
            }
            .launchIn(repository).let(jobs::add)

        repository.gameSettings
            .balanceFlow()
            .onEach { state ->
                SettingsHelper.lansaVoStatus(state)?.let { scope.send(it) }
            }
            .launchIn(repository).let(jobs::add)

        // Unlike the gameSettings mappings above, this result is sent for every emitted state with
        // no null check.
        repository.notificationsStorage
            .getFlow()
            .onEach { state ->
                scope.send(SettingsHelper.appNotificationsEnabled(state))
            }
            .launchIn(repository).let(jobs::add)

        repository.gameSettings
            .upperLimitFlow()
            .onEach { isAmerican ->
                scope.send(SettingsHelper.coefficientUiFormat(isAmerican))
            }
            .launchIn(repository).let(jobs::add)

        repository.zalriTix
            .coefficientFlow()
            .onEach { change ->
                scope.send(SettingsHelper.betTotalHandicapChange(change))
            }
            .launchIn(repository).let(jobs::add)

        repository.zalriTix
            .strategyFlow()
            .onEach { strategyOfChange ->
                scope.send(SettingsHelper.getSettingModel(strategyOfChange))
            }
            .launchIn(repository).let(jobs::add)

        // Suspends until the channel is closed or the consumer cancels, then cancels the
        // collectors launched above in repository's scope.
        scope.awaitClose { jobs.forEach { it.cancel() } }
    }

}
