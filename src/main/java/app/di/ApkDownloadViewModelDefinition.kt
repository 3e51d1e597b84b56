/*
 * Builds UpdateViewModel for Koin from five dependencies resolved in the current scope; the remote
 * config repository is requested by its concrete class, RemoteConfigRepositoryImpl, rather than by
 * the constructor parameter's type.
 */
package app.di

import app.config.ApiSettings
import app.repository.impl.JsCheckerRepositoryImpl
import app.repository.impl.RemoteConfigRepositoryImpl
import app.update.UpdateViewModel
import app.update3.UpdateBlockProviderImpl
import org.koin.core.definition.Definition

internal val ApkDownloadViewModelDefinition: Definition<UpdateViewModel> = {

    UpdateViewModel(
        jsCheckerRepository = get(),
        remoteSettingsGetter = get(),
        updateContentMapper = get(),
        apkDownloadController = get(),
        remoteConfigRepository = get<RemoteConfigRepositoryImpl>(),
    )
}
