/*
 * Builds an AddToFavouriteMatchesViewModel from a Match passed as parameter 0 and four
 * dependencies fetched from the scope by class.
 */
package app.di

import app.alreVo.AddToFavouriteMatchesViewModel
import app.repository.impl.FavouriteMatchesRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.EnableNotificationsHandler
import app.storage.NotificationsStatusStorage
import model.Match
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * A getter, so each read returns a new lambda; the value read at index 0 is cast to Match, and the
 * arguments follow the constructor's positional order.
 */
val AddToFavouriteMatchesViewModelDefinition: Function2<Scope, ParametersHolder, AddToFavouriteMatchesViewModel>
get() = { scope, it ->
    val v = ParameterHelper.elementAt(
        scope, "\$this\$viewModel", it, "<name for destructuring parameter 0>", Match::class.java, 0
    ) as Match
    AddToFavouriteMatchesViewModel(
        scope.get(NotificationsStatusStorage::class), scope.get(FavouriteMatchesRepositoryImpl::class), v,
        scope.get(UserRepositoryImpl::class), scope.get(EnableNotificationsHandler::class)
    )
}
