package app.di

import app.draveZo.DraveZoViewModel
import app.error.NetworkErrorMapper
import app.repository.impl.BetaTestRepositoryImpl
import app.storage.BetaTestStorage

/**
 * Parameter 0 must be a Boolean, requested by its boxed class. Unlike BooleanViewModelDefinition,
 * f_2.a(scope) is not passed.
 */
val BooleanWrapperViewModelDefinition: Function2<u30.a_2, r30.a_2, DraveZoViewModel>
get() = { scope, it ->
    val v = ParameterHelper.elementAt(
        scope, "\$this\$viewModel", it, "<name for destructuring parameter 0>", Boolean::class.javaObjectType, 0
    ) as Boolean
    DraveZoViewModel(
        v, scope.b(null, BetaTestStorage::class, null), scope.b(null, BetaTestRepositoryImpl::class, null),
        scope.b(null, NetworkErrorMapper::class, null)
    )
}
