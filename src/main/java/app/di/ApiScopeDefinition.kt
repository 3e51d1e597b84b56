package app.di

import app.network.ApiScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApiScopeDefinition : Function2<Scope, ParametersHolder, ApiScope> {
    override fun invoke(scope: Scope, params: ParametersHolder): ApiScope {
        return ApiScope(scope.get())
    }
}
