package app.di

import app.args.btnotsubscribed.NotSubscribedViewModel
import app.error.NetworkErrorMapper
import app.repository.impl.BetaTestRepositoryImpl
import app.storage.BetaTestStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

/**
 * Parameter 0 must be a Boolean, requested by its boxed class, and any other value fails the cast.
 * It goes first, before scope.androidApplication().
 */
val NotSubscribedViewModelDefinition: Function2<Scope, ParametersHolder, NotSubscribedViewModel>
get() = { scope, it ->
    val v = ParameterHelper.elementAt(
        scope, "\$this\$viewModel", it, "<name for destructuring parameter 0>", Boolean::class.javaObjectType, 0
    ) as Boolean
    NotSubscribedViewModel(
        v, scope.androidApplication(), scope.get(BetaTestStorage::class), scope.get(BetaTestRepositoryImpl::class),
        scope.get(NetworkErrorMapper::class)
    )
}
