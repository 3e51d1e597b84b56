/*
 * Builds the main repository from five dependencies passed by position: the user repository, the
 * main mapper, the settings store, then the admin and live resolver sources.
 */
package app.di

import app.galrarex.MainMapper
import app.config.SettingsStore
import app.impl.MainResolverSourceAdmin
import app.impl.MainResolverSourceLive
import app.repository.impl.MainRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import org.koin.core.definition.Definition

/**
 * The two resolver sources are separate classes, so swapping their order here would only compile
 * if the constructor accepted both types in both positions.
 */
internal val mainRepositoryDefinition: Definition<MainRepositoryImpl> = {
    MainRepositoryImpl(
        get<UserRepositoryImpl>(),
        get<MainMapper>(),
        get<SettingsStore>(),
        get<MainResolverSourceAdmin>(),
        get<MainResolverSourceLive>()
    )
}
