package app.di

import app.draveZo.DraveZoViewModel
import app.error.NetworkErrorMapper
import app.repository.impl.BetaTestRepositoryImpl
import app.storage.BetaTestStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Parameter 0 must be a Boolean, requested by its boxed class. Unlike NotSubscribedViewModelDefinition,
 * scope.androidApplication() is not passed.
 */
val DraveZoViewModelDefinition: Function2<Scope, ParametersHolder, DraveZoViewModel>
get() = { scope, it ->
    val v = ParameterHelper.elementAt(
        scope, "\$this\$viewModel", it, "<name for destructuring parameter 0>", Boolean::class.javaObjectType, 0
    ) as Boolean
    DraveZoViewModel(
        v, scope.get(BetaTestStorage::class), scope.get(BetaTestRepositoryImpl::class),
        scope.get(NetworkErrorMapper::class)
    )
}
