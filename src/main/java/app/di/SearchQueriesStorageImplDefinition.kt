package app.di

import app.storage.SearchQueriesStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchQueriesStorageImplDefinition : Function2<Scope, ParametersHolder, SearchQueriesStorageImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): SearchQueriesStorageImpl {
        return SearchQueriesStorageImpl(scope.get())
    }
}
