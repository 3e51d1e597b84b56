/*
 * Koin factory function that assembles AuthNewRepositoryImpl; each dependency is resolved from the
 * given scope at the moment it is invoked.
 */
package app.di

import app.analytics3.CompositeReport
import app.impl.EventsImpl
import app.api.ApiScope
import app.repository.impl.AuthNewRepositoryImpl
import app.network.impl.LoginApiWrapperImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.AuthInfoStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The repository has six dependencies, all resolved from the scope; none come from the call
 * parameters.
 */
internal object AuthNewRepositoryDefinition : Function2<Scope, ParametersHolder, AuthNewRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthNewRepositoryImpl {
        // Arguments are named, so their order is free; ApiScope and UserRepositoryImpl are pinned
        // by explicit type, while the other four follow the constructor's declared parameter
        // types, so retyping one changes the lookup.
        return AuthNewRepositoryImpl(
            apiScope = scope.get<ApiScope>(),
            appReport = scope.get(),
            authNewStorage = scope.get(),
            userRepository = scope.get<UserRepositoryImpl>(),
            eventsSender = scope.get(),
            loginApiWrapper = scope.get(),
        )
    }
}
