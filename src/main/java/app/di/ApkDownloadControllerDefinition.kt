/*
 * Builds an ApkDownloadController from the file logger, the Android context and two dependencies
 * whose types come from the constructor's preferences and remoteSettingsGetter parameters.
 */
package app.di

import app.config.SettingsStore
import app.impl.FileLogger
import com.welteza.app.other.ApkDownloadController
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * androidContext() throws if Koin was started without an Android context.
 */
val ApkDownloadControllerDefinition: Scope.(ParametersHolder) -> ApkDownloadController = {
    ApkDownloadController(
        logger = get<FileLogger>(),
        context = androidContext(),
        preferences = get(),
        remoteSettingsGetter = get(),
    )
}
