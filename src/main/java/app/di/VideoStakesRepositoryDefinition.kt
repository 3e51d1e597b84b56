/*
 * Koin definition that builds VideoStakesRepositoryImpl from two call parameters and three scope
 * dependencies: the ApiScope, the user repository and the settings store.
 */
package app.di

import app.config.ApiSettings
import app.config.SettingsStore
import app.network.impl.AdditionalApiProvider
import app.repository.UserRepository2
import app.repository.impl.UserRepositoryImpl
import app.repository.impl.VideoStakesRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.api.ApiScope

object VideoStakesRepositoryDefinition : (Scope, ParametersHolder) -> VideoStakesRepositoryImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): VideoStakesRepositoryImpl {
        // The first parameter must be a Long and the second a Boolean, in that order, or
        // destructuring throws.
        val (longValue: Long, booleanValue: Boolean) = params

        // The constructor takes the Boolean before the Long, which is the reverse of the parameter
        // order.
        return VideoStakesRepositoryImpl(
            booleanValue,
            longValue,
            scope.get<ApiScope>(),
            scope.get<UserRepositoryImpl>() as UserRepository2,
            scope.get<SettingsStore>() as ApiSettings
        )
    }
}
