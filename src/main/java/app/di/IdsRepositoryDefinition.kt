/*
 * Builds IdsRepositoryImpl for Koin, taking each of its four constructor arguments from the
 * calling scope by the declared parameter type and ignoring the parameters holder.
 */
package app.di

import app.config.SettingsStore
import app.galrarex.BetRadarIdMapper
import app.galrarex.LiveNotLiveMerger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.IdsRepositoryImpl

internal val IdsRepositoryDefinition: Scope.(ParametersHolder) -> IdsRepositoryImpl = {
    IdsRepositoryImpl(
        apiScope = get(),
        matchVideosMapper = get(),
        remoteSettingsGetter = get(),
        sportClubMapper = get()
    )
}
