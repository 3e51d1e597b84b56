/*
 * Creates SearchMatchesViewModel from positional arguments, mixing seven container lookups with
 * one call-time value; a shared INSTANCE is exposed for reuse.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.FavouriteMatchesRepositoryImpl
import app.repository.impl.IdsRepositoryImpl
import app.repository.impl.LastUpdateRepositoryImpl
import app.search3.SearchMatchesProvider
import searchmatches.SearchMatchesViewModel

internal class SearchMatchesViewModelDefinition : Function2<Scope, ParametersHolder, SearchMatchesViewModel> {
    /**
     * Untyped get() calls resolve by each constructor parameter's type, and the fifth argument is
     * found by type among the caller's parameters, so creation fails if none matches.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SearchMatchesViewModel {
        return SearchMatchesViewModel(scope.get(), scope.get<IdsRepositoryImpl>(), scope.get<FavouriteMatchesRepositoryImpl>(), scope.get(), params.get(), scope.get(), scope.get<SearchMatchesProvider>(), scope.get<LastUpdateRepositoryImpl>())
    }

    companion object {
        /**
         * The class holds no fields, so one shared object can serve every request.
         */
        @JvmField
        val INSTANCE = SearchMatchesViewModelDefinition()
    }
}
