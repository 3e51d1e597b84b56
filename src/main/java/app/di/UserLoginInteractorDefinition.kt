/*
 * Builds UserLoginInteractor from a report, an events sender and a login storage, each resolved by
 * parameter type. The user repository is requested by its concrete class, UserRepositoryImpl, so
 * that exact registration must exist.
 */
package app.di

import app.analytics3.CompositeReport
import app.impl.EventsImpl
import app.impl.UserLoginInteractor
import app.repository.impl.UserRepositoryImpl
import app.storage.LoginStorage
import org.koin.core.definition.Definition

internal val UserLoginInteractorDefinition: Definition<UserLoginInteractor> = {

    UserLoginInteractor(
        appReport = get(),
        eventsSender = get(),
        loginStorage = get(),
        userRepository = get<UserRepositoryImpl>(),
    )
}
