/*
 * Builds a BetRepositoryImpl from ApiScope, SearchQueriesStorageImpl and SettingsStore, all taken
 * from the calling scope. The search storage is requested by its concrete class, so a definition
 * must be registered under that class, either directly or through a binding.
 */
package app.di

import app.api.ApiScope
import app.config.SettingsStore
import app.repository.impl.BetRepositoryImpl
import app.storage.SearchQueriesStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BetRepositoryDefinition2 : Function2<Scope, ParametersHolder, Any?> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): BetRepositoryImpl {
        val apiScope = p1.get<ApiScope>(ApiScope::class, null, null)
        val searchQueriesStorage = p1.get<SearchQueriesStorageImpl>(SearchQueriesStorageImpl::class, null, null)
        val settings = p1.get<SettingsStore>(SettingsStore::class, null, null)
        return BetRepositoryImpl(apiScope, searchQueriesStorage, settings)
    }
}
