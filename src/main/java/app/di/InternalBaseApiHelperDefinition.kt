package app.di

import app.network.provider.contract.InternalBaseApiHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Single definition: the request signer, built from the login and auth-info storages, the language's config service and the settings store. */
val InternalBaseApiHelperDefinition: Scope.(ParametersHolder) -> InternalBaseApiHelper = {
    InternalBaseApiHelper(loginStorage = get(), authInfoStorage = get(), configService = get(), settingsStore = get())
}
