package app.di

import app.repository.impl.BannersRepositoryImpl
import app.storage.AbtsAbGroupStorage
import org.koin.core.definition.Definition

/**
 * The flag source is optional and resolves to null when it is not registered.
 */
internal val BannersRepositoryDefinition: Definition<BannersRepositoryImpl> = {

    BannersRepositoryImpl(
        apiScope = get(),
        abTestStorage = get(),
        bannersMapper = get(),
        userRepository = get(),
        optionalSource = get()
    )
}
