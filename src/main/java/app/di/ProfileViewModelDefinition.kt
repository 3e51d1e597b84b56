/*
 * Koin definition building a MyTicketsViewModel; the user repository, the drive repository and
 * DefaultItemFactory are each looked up by their concrete class, so those exact classes must be
 * registered.
 */
package app.di

import app.welnovan.mytickets.MyTicketsViewModel
import app.repository.impl.DriveRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import items.DefaultItemFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProfileViewModelDefinition = { scope: Scope, parameters: ParametersHolder ->
    MyTicketsViewModel(
        userRepository = scope.get<UserRepositoryImpl>(),
        driveRepository = scope.get<app.repository.impl.DriveRepositoryImpl>(),
        myTicketsContentMapper = scope.get<DefaultItemFactory>()
    )
}
