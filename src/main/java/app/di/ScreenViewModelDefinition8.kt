package app.di

import app.analytics3.CompositeReport
import alnemex.EmptyStateItemsFactory
import app.repository.impl.GifRepositoryImpl
import app.fenrinor.FenriNorViewModel
import com.welteza.app.model.Screen
import model.Bet

/**
 * Parameter 0 is the Bet and parameter 1 the Screen, but the constructor takes the Screen before
 * the Bet.
 */
val ScreenViewModelDefinition8: Function2<u30.a_2, r30.a_2, FenriNorViewModel>
get() = { scope, it ->
    val v = ParameterHelper.elementAt(
        scope, "\$this\$viewModel", it, "<name for destructuring parameter 0>", Bet::class.java, 0
    ) as Bet
    val v1: Screen = it.a(1, Screen::class)
    FenriNorViewModel(
        scope.b(null, CompositeReport::class, null), v1, v, scope.b(null, GifRepositoryImpl::class, null),
        scope.b(null, EmptyStateItemsFactory::class, null)
    )
}
