package app.di

import app.args.btnotsubscribed.NotSubscribedViewModel
import app.error.NetworkErrorMapper
import app.repository.impl.BetaTestRepositoryImpl
import app.storage.BetaTestStorage
import e30.f_2

/**
 * Parameter 0 must be a Boolean, requested by its boxed class, and any other value fails the cast.
 * It goes first, before f_2.a(scope).
 */
val BooleanViewModelDefinition: Function2<u30.a_2, r30.a_2, NotSubscribedViewModel>
get() = { scope, it ->
    val v = ParameterHelper.elementAt(
        scope, "\$this\$viewModel", it, "<name for destructuring parameter 0>", Boolean::class.javaObjectType, 0
    ) as Boolean
    NotSubscribedViewModel(
        v, f_2.a(scope), scope.b(null, BetaTestStorage::class, null), scope.b(null, BetaTestRepositoryImpl::class, null),
        scope.b(null, NetworkErrorMapper::class, null)
    )
}
