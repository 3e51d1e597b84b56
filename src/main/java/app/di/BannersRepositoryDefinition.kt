package app.di

import app.galrarex.ImageCache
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
        bannersMapper = get<ImageCache>(),
        userRepository = get(),
        optionalSource = get()
    )
}
