/*
 * Koin definition that answers ApiScope requests with the AdditionalApiProvider resolved from the
 * scope, ignoring any passed parameters.
 */
package app.di

import app.network.ApiScope
import app.network.impl.AdditionalApiProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VeSingletonFactory : (Scope, ParametersHolder) -> ApiScope {
    override fun invoke(scope: Scope, params: ParametersHolder): ApiScope {
        return scope.get<AdditionalApiProvider>()
    }
}
