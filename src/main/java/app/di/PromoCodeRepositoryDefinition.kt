/*
 * Builds PromoCodeRepositoryImpl for Koin from five dependencies resolved out of the calling
 * scope.
 */
package app.di

import app.config.SettingsStore
import app.impl.FileLogger
import app.mapper.PromoCodeMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.PromoCodeRepositoryImpl
import app.repository.impl.UserRepositoryImpl

/**
 * The user repository is fetched as the concrete UserRepositoryImpl, so a binding made only under
 * an interface would not satisfy this lookup.
 */
internal val PromoCodeRepositoryDefinition: Scope.(ParametersHolder) -> PromoCodeRepositoryImpl = {
    PromoCodeRepositoryImpl(
        logger = get(),
        apiScope = get(),
        userRepository = get<UserRepositoryImpl>(),
        promoCodeMapper = get(),
        remoteSettingsGetter = get()
    )
}
