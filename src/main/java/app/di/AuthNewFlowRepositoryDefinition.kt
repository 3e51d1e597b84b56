/*
 * Builds the new-flow auth repository from eleven dependencies that Koin resolves each time this
 * definition runs.
 */
package app.di

import app.analytics3.CompositeReport
import app.config.SettingsStore
import app.network.impl.AdditionalApiProvider
import app.repository.impl.AuthNewFlowRepositoryImpl
import app.repository.impl.AuthNewRepositoryImpl
import app.repository.impl.FaPromoCodeRepositoryImpl
import com.welteza.app.repository.impl.IdentificationRepositoryImpl
import app.repository.impl.PromoCodeResolverImpl
import app.storage.AuthInfoStorage
import app.storage.CommonStorageImpl
import app.storage.NotificationsStatusStorage
import app.storage.PhoneRegistrationErrorStorageImpl
import org.koin.core.definition.Definition

/**
 * Three lookups name a concrete class: CommonStorageImpl, AuthNewRepositoryImpl and
 * IdentificationRepositoryImpl. Those exact classes must be registered. The other eight lookups
 * take their type from the constructor parameter, and any type with no registration makes creation
 * fail at lookup.
 */
internal val authNewFlowRepositoryDefinition: Definition<AuthNewFlowRepositoryImpl> = {
    AuthNewFlowRepositoryImpl(
        apiScope = get(),
        appReport = get(),
        commonStorage = get<CommonStorageImpl>(),
        authNewStorage = get(),
        authNewRepository = get<AuthNewRepositoryImpl>(),
        faPromoCodeRepository = get(),
        notificationsStorage = get(),
        promoCodeResolver = get(),
        registrationStorage = get(),
        remoteSettingsGetter = get(),
        identificationRepository = get<IdentificationRepositoryImpl>()
    )
}
