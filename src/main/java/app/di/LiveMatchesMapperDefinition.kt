/*
 * Koin definition for LiveMatchesMapperImpl. Its error handler and remote settings arguments are
 * resolved from the scope, with Kotlin inferring each requested type from the constructor's
 * parameter types.
 */
package app.di

import app.config.ApiSettings
import app.error.NetworkErrorMapper
import app.matches.LiveMatchesMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LiveMatchesMapperDefinition : Function2<Scope, ParametersHolder, LiveMatchesMapperImpl> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): LiveMatchesMapperImpl {
        return LiveMatchesMapperImpl(
            errorMessageHandler = p1.get(),
            remoteSettingsGetter = p1.get()
        )
    }
}
