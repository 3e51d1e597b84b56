/*
 * Koin definition for AllSportsRepositoryImpl; the parameters are ignored, and all three
 * dependencies come from the scope.
 */
package app.di

import app.config.ApiSettings
import app.api.ApiScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.AllSportsRepositoryImpl
import app.storage.LanguageStorageImpl

object AllSportsRepositoryDefinition : Function2<Scope, ParametersHolder, AllSportsRepositoryImpl> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): AllSportsRepositoryImpl {
        // languageSettings and remoteSettingsGetter resolve by their declared constructor types,
        // while apiScope is pinned to app.api.ApiScope.
        return AllSportsRepositoryImpl(
            languageSettings = p1.get(),
            apiScope = p1.get<ApiScope>(),
            remoteSettingsGetter = p1.get()
        )
    }
}
