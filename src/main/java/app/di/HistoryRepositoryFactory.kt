/*
 * Builds a HistoryRepositoryImpl from the API scope and the user repository. UserRepositoryImpl is
 * resolved by its own class and cast to UserRepository2 before being passed in, and the parameters
 * are unused.
 */
package app.di

import api.ApiScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.UserRepository2
import app.repository.impl.HistoryRepositoryImpl
import app.repository.impl.UserRepositoryImpl

object HistoryRepositoryFactory: Function2<Scope, ParametersHolder, HistoryRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): HistoryRepositoryImpl {
        val aps: ApiScope = scope.get(ApiScope::class)
        val urs = scope.get(UserRepositoryImpl::class) as UserRepository2
        return HistoryRepositoryImpl(aps, urs)
    }
}
