/*
 * Koin definition building a LinkTvRepositoryImpl; both arguments resolve by the constructor's
 * declared parameter types, since get is given no type argument.
 */
package app.di

import app.network.impl.AdditionalApiProvider
import app.repository.impl.LinkTvRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CoreGatewayDefinition = { scope: Scope, parameters: ParametersHolder ->
    LinkTvRepositoryImpl(
        apiScope = scope.get(),
        userRepository = scope.get()
    )
}
