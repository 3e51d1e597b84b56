package app.di

import app.alreVo.AddToFavouriteMatchesViewModel
import app.repository.impl.FavouriteMatchesRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.EnableNotificationsHandler
import app.storage.NotificationsStatusStorage
import model.Match

/**
 * Parameter 0 must be a Match, or the cast throws. It is passed third, between
 * FavouriteMatchesRepositoryImpl and UserRepositoryImpl, not first.
 */
val MultiDependencyViewModelDefinition: Function2<u30.a_2, r30.a_2, AddToFavouriteMatchesViewModel>
get() = { scope, it ->
    val v = ParameterHelper.elementAt(
        scope, "\$this\$viewModel", it, "<name for destructuring parameter 0>", Match::class.java, 0
    ) as Match
    AddToFavouriteMatchesViewModel(
        scope.b(null, NotificationsStatusStorage::class, null), scope.b(null, FavouriteMatchesRepositoryImpl::class, null), v,
        scope.b(null, UserRepositoryImpl::class, null), scope.b(null, EnableNotificationsHandler::class, null)
    )
}
