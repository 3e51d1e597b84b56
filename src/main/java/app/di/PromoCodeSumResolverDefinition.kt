/*
 * Assembles PromoCodeSumResolver from four scope lookups, each made by concrete type and cast to
 * the interface the constructor takes.
 */
package app.di

import app.contract.EventSource
import app.repository.TokenRefresher
import app.repository.UserRepository2
import app.repository.impl.PromoCodeResolverImpl
import app.repository.impl.PromoCodeSumResolver
import app.repository.impl.UserRepositoryImpl
import app.impl.EventTrigger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.api.ApiScope

object PromoCodeSumResolverDefinition : (Scope, ParametersHolder) -> PromoCodeSumResolver {
    override fun invoke(scope: Scope, params: ParametersHolder): PromoCodeSumResolver {
        // Each cast needs the registered class to implement that interface, for example
        // PromoCodeResolverImpl as TokenRefresher; if it does not, creation throws
        // ClassCastException.
        return PromoCodeSumResolver(
            scope.get<ApiScope>(),
            scope.get<UserRepositoryImpl>() as UserRepository2,
            scope.get<PromoCodeResolverImpl>() as TokenRefresher,
            scope.get<EventTrigger>() as EventSource
        )
    }
}
