/*
 * Builds the drive repository from the API scope, a mapper, the user repository and remote
 * settings. All four are resolved from the scope.
 */
package app.di

import app.repository.impl.DriveRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.RemoteSettingsHolder
import org.koin.core.parameter.ParametersHolder
import app.mapper.DriveMapper
import org.koin.core.scope.Scope
import app.api.ApiScope

/**
 * Declared internal, so only this module can reference the definition directly.
 */
internal object DriveRepositoryDefinition : Function2<Scope, ParametersHolder, DriveRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DriveRepositoryImpl {
        return DriveRepositoryImpl(p1.get(ApiScope::class), p1.get(DriveMapper::class), p1.get(UserRepositoryImpl::class), p1.get(RemoteSettingsHolder::class))
    }
}
