package app.di

import app.impl.FileLogger
import app.impl.UserLoginInteractor
import app.network.impl.LoginApiWrapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.LoginRepositoryImpl
import storage.LoginStorageImpl

/**
 * Every collaborator is requested by its concrete class except apiScope, whose lookup type comes
 * from the constructor's declared parameter.
 */
internal val LoginRepositoryDefinition: Scope.(ParametersHolder) -> LoginRepositoryImpl = {
    LoginRepositoryImpl(
        appLogger = get<FileLogger>(),
        apiScope = get(),
        loginStorage = get<LoginStorageImpl>(),
        loginApi = get<LoginApiWrapperImpl>(),
        resolver = get<UserLoginInteractor>()
    )
}
