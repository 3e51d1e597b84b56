/*
 * Resolves the main screen state for the admin source. load fetches and stores the main config,
 * maps it and fetches its external section. resolve keeps the current success state and rechecks
 * the server hash only after a delay. A changed hash triggers a full load; otherwise only the
 * external section is refreshed once its own interval has passed.
 */
package app.impl

import app.api.ApiScope
import app.contract.MainSourceResolver
import app.livechat2.ConfigStorage
import app.mapper.MainMapper
import app.model2.BrireMexSection
import com.welteza.app.model.Defaults
import com.welteza.app.model.ExternalSectionState
import com.welteza.app.model.MainActionResult
import com.welteza.app.model.MainSource
import com.welteza.app.model.MainState

class MainResolverSourceAdmin(
    private val apiScope: ApiScope,
    private val mainMapper: MainMapper,
    private val mainStorage: ConfigStorage,
) : MainSourceResolver {

    override suspend fun resolve(
        success: MainState.Success,
        externalState: ExternalSectionState,
    ): MainActionResult {
        val now = System.currentTimeMillis()
        // Example: hashTimestamp 1000 and now 9500 give 8500, so the hash is rechecked. With now
        // 5000 the result is 4000, and the path at the end is taken.
        val elapsed = now - success.hashTimestamp

        // The main hash is checked again at most every 8 seconds
        if (elapsed >= 8000L) {
            val userProfileApi = apiScope.userProfileApi()
            // A null hash is replaced by a fixed fallback string before the comparison.
            val newHash = userProfileApi.get().mainApi().getMainHash() ?: "default_hash"
            if (success.hash != newHash) {
                return load()
            }

            val newExternalState = success.brireMexSection?.let { matchesSection ->
                resolveExternalSectionState(matchesSection, externalState)
            } ?: Defaults.externalSectionStateLoaded

            // Resetting hashTimestamp starts a new 8-second window; the hash itself is kept
            // because it matched.
            val newSuccess = success.copy(
                hashTimestamp = System.currentTimeMillis(),
                source = MainSource.ADMIN,
            )

            return MainActionResult.SetVariant2(newSuccess, newExternalState)
        }

        val newExternalState = success.brireMexSection?.let { matchesSection ->
            resolveExternalSectionState(matchesSection, externalState)
        } ?: Defaults.externalSectionStateLoaded

        // Between hash checks only the external section state is returned, and the success state
        // is left as it is.
        return MainActionResult.SetVariant1(
            externalSectionState = newExternalState
        )
    }

    override suspend fun load(): MainActionResult {
        val userProfileApi = apiScope.userProfileApi()
        val mainApi = userProfileApi.get().mainApi()
        val mainInfo = mainApi.getMain()
        // The config is stored before mapping; the live resolver's load rebuilds its state
        // from this stored copy.
        mainStorage.setConfig(mainInfo)
        val mainState = mainMapper.mainLoaded(mainInfo)

        // Without a brireMexSection no external request is made and the default loaded state is
        // used.
        val externalState = mainState.brireMexSection?.let { section ->
            val externalSection = mainApi.fetch(section.endPoint)
            mainMapper.externalRefreshed(externalSection, section)
        } ?: Defaults.externalSectionStateLoaded

        return MainActionResult.SetVariant2(mainState, externalState)
    }

    suspend fun resolveExternalSectionState(
        matchesSection: BrireMexSection,
        externalSectionState: ExternalSectionState,
    ): ExternalSectionState {
        val now = System.currentTimeMillis()
        return when (externalSectionState) {
            is ExternalSectionState.Loaded -> {
                // Example: timestamp 10000, interval 30000 and now 25000 give 15000, which is
                // below the interval, so the cached state is returned with no request.
                if (now - externalSectionState.timestamp < matchesSection.interval) {
                    externalSectionState
                } else {
                    val userProfileApi = apiScope.userProfileApi()
                    val data = userProfileApi.get().mainApi().fetch(matchesSection.endPoint)
                    mainMapper.externalRefreshed(data, matchesSection)
                }
            }
            is ExternalSectionState.NotLoaded -> {
                val userProfileApi = apiScope.userProfileApi()
                val data = userProfileApi.get().mainApi().fetch(matchesSection.endPoint)
                mainMapper.externalRefreshed(data, matchesSection)
            }
        }
    }
}
