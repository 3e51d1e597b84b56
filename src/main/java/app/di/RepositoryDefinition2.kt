package app.di

import app.repository.impl.DriveRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.RemoteSettingsHolder
import r30.ParametersHolder
import app.mapper.DriveMapper
import u30.Scope
import app.api.ApiScope

internal object RepositoryDefinition2 : Function2<Scope, ParametersHolder, DriveRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DriveRepositoryImpl {
        // The order API scope, mapper, user repository, settings holder must match the
        // DriveRepositoryImpl constructor. No call-time parameters are read.
        return DriveRepositoryImpl(p1.b(null, ApiScope::class, null), p1.b(null, DriveMapper::class, null), p1.b(null, UserRepositoryImpl::class, null), p1.b(null, RemoteSettingsHolder::class, null))
    }
}
