/*
 * Builds UserApiWrapperImpl from a logger, the ApiScope and an additional user API wrapper,
 * reading no parameters.
 */
package app.di

import app.contract.AppLogger
import app.impl.FileLogger
import app.network.AdditionalUserApiWrapper
import app.network.ApiScope
import app.network.impl.AdditionalUserApiWrapperImpl
import app.network.impl.UserApiWrapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserApiWrapperDefinition : Function2<Scope, ParametersHolder, UserApiWrapperImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserApiWrapperImpl {
        // The logger is the FileLogger registration typed as AppLogger, and the extra wrapper is
        // AdditionalUserApiWrapperImpl typed as AdditionalUserApiWrapper, while ApiScope is
        // resolved by its own type.
        return UserApiWrapperImpl(
            scope.get<AppLogger>(FileLogger::class),
            scope.get<ApiScope>(),
            scope.get<AdditionalUserApiWrapper>(AdditionalUserApiWrapperImpl::class),
        )
    }
}
