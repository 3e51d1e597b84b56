package app.di

import app.config.SettingsStore
import app.impl.FileLogger
import com.welteza.app.repository.impl.IdentificationRepositoryImpl
import app.repository.impl.RegistrationRepositoryImpl
import app.storage.PassportIdentStorageImpl
import org.koin.core.definition.Definition

/**
 * All five arguments are resolved by concrete type; any unregistered one, such as PassportIdentStorageImpl
 * or IdentificationRepositoryImpl, throws on first request.
 */
internal val RegistrationRepositoryDefinition: Definition<RegistrationRepositoryImpl> = {
    RegistrationRepositoryImpl(
        apiScope = get(),
        identificationRepository = get(),
        identificationStorage = get(),
        logger = get(),
        remoteSettingsGetter = get()
    )
}
