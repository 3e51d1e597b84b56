package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import searchmatches.SearchMatchesViewModel

internal class SearchMatchesViewModelDefinition : Function2<Scope, ParametersHolder, SearchMatchesViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SearchMatchesViewModel {
        return SearchMatchesViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }

    companion object {
        @JvmField
        val INSTANCE = SearchMatchesViewModelDefinition()
    }
}
