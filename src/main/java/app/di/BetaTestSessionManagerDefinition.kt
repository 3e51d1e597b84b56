/*
 * Exposes the BetaTestRepositoryImpl from the container as the SessionManager, so asking for
 * either type yields whatever instance that definition produces.
 */
package app.di

import app.repository.SessionManager
import app.repository.impl.BetaTestRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BetaTestSessionManagerDefinition : Function2<Scope, ParametersHolder, SessionManager> {
    override fun invoke(scope: Scope, params: ParametersHolder): SessionManager {
        return scope.get<BetaTestRepositoryImpl>()
    }
}
