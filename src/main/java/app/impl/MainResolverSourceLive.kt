/*
 * Resolves the main screen state for the live source. The main config comes from storage, and only
 * live matches are requested over the network. resolve keeps the given success state, marks it
 * LIVE, and refreshes the external section when it is not loaded or is older than the section's
 * interval. load rebuilds the whole state from the stored config.
 */
package app.impl

import app.api.ApiScope
import app.contract.MainSourceResolver
import app.livechat2.ConfigStorage
import app.mapper.MainMapper
import com.welteza.app.model.Defaults
import com.welteza.app.model.ExternalSectionState
import com.welteza.app.model.MainActionResult
import com.welteza.app.model.MainSource
import com.welteza.app.model.MainState

class MainResolverSourceLive(
    private val apiScope: ApiScope,
    private val mainMapper: MainMapper,
    private val mainStorage: ConfigStorage,
) : MainSourceResolver {

    override suspend fun resolve(
        success: MainState.Success,
        externalState: ExternalSectionState,
    ): MainActionResult {
        // Without a brireMexSection no live request is made, but the state is still switched to
        // LIVE with the default loaded external state.
        val externalMatchesSection = success.brireMexSection
            ?: return MainActionResult.SetVariant2(
                success.copy(source = MainSource.LIVE),
                Defaults.externalSectionStateLoaded,
            )
        when (externalState) {
            is ExternalSectionState.Loaded -> {
                val now = System.currentTimeMillis()
                val elapsed = now - externalState.timestamp

                // Example: timestamp 10000, interval 5000 and now 15000 give 5000, which meets the
                // interval, so live matches are fetched again.
                if (elapsed >= externalMatchesSection.interval) {
                    val appComponent = apiScope.appComponent()
                    val liveApi = appComponent.await().liveApi()
                    val data = liveApi.getLiveMatches()
                    val newExternalState =
                        mainMapper.externalLoaded(data, externalMatchesSection)
                    return MainActionResult.SetVariant2(success.copy(source = MainSource.LIVE), newExternalState)
                }

                // Every branch of resolve returns SetVariant2 with source LIVE, so the switch to
                // LIVE is applied even when nothing is fetched.
                return MainActionResult.SetVariant2(success.copy(source = MainSource.LIVE), externalState)
            }
            is ExternalSectionState.NotLoaded -> {
                val appComponent = apiScope.appComponent()
                val liveApi = appComponent.await().liveApi()
                val data = liveApi.getLiveMatches()
                val newExternalState = mainMapper.externalLoaded(data, externalMatchesSection)
                return MainActionResult.SetVariant2(success.copy(source = MainSource.LIVE), newExternalState)
            }
        }
    }

    override suspend fun load(): MainActionResult {
        val mainInfo = mainStorage.getConfig()
        // The stored config is mapped with mainRefreshed here, while the admin load maps a freshly
        // fetched config with mainLoaded.
        val mainState = mainMapper.mainRefreshed(mainInfo)

        val externalState = mainState.brireMexSection?.let { section ->
            val appComponent = apiScope.appComponent()
            val liveApi = appComponent.await().liveApi()
            val data = liveApi.getLiveMatches()
            // Live matches are mapped with externalLoaded, unlike the admin resolver, which uses
            // externalRefreshed on the section's endpoint data.
            mainMapper.externalLoaded(data, section)
        } ?: Defaults.externalSectionStateLoaded

        return MainActionResult.SetVariant2(mainState, externalState)
    }
}
