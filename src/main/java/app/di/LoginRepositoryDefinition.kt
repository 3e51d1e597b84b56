/*
 * Holds two Koin definitions: one builds LoginRepositoryImpl from five scope-resolved
 * dependencies, and the other builds FirebaseReport.
 */
package app.di

import app.impl.FileLogger
import app.impl.UserLoginInteractor
import app.network.impl.LoginApiWrapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.LoginRepositoryImpl
import app.storage.LoginStorage
import app.analytics3.FirebaseReport
import app.repository.impl.StateStoreImpl
import app.storage.CommonStorageImpl
import org.koin.android.ext.koin.androidApplication

/**
 * The storage argument is requested explicitly as LoginStorage, while the other four resolve from
 * their constructor parameter types.
 */
internal val LoginRepositoryDefinition: Scope.(ParametersHolder) -> LoginRepositoryImpl = {
    LoginRepositoryImpl(
        logger = get(),
        apiScope = get(),
        loginStorage = get<LoginStorage>(),
        loginApiWrapper = get(),
        postLoginHandler = get()
    )
}

/**
 * Takes scope and parameters as ordinary arguments rather than as a receiver, so each lookup goes
 * through scope, and androidApplication() needs the Android application registered when Koin
 * starts.
 */
val FirebaseReportDefinition = { scope: Scope, parameters: ParametersHolder ->
    FirebaseReport(
        logger = scope.get<FileLogger>(),
        application = scope.androidApplication(),
        commonStorage = scope.get(),
        userPropertiesRepository = scope.get()
    )
}
