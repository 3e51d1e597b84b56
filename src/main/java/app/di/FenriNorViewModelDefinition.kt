/*
 * Builds a FenriNorViewModel from two call-site parameters and three dependencies resolved from
 * the scope.
 */
package app.di

import app.analytics3.CompositeReport
import alnemex.EmptyStateItemsFactory
import app.repository.impl.GifRepositoryImpl
import app.fenrinor.FenriNorViewModel
import com.welteza.app.model.Screen
import model.Bet
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Index 0 comes through ParameterHelper.elementAt and is cast to Bet, and index 1 is a Screen; the
 * constructor takes the Screen before the Bet.
 */
val FenriNorViewModelDefinition: Function2<Scope, ParametersHolder, FenriNorViewModel>
get() = { scope, it ->
    val v = ParameterHelper.elementAt(
        scope, "\$this\$viewModel", it, "<name for destructuring parameter 0>", Bet::class.java, 0
    ) as Bet
    val v1: Screen = it.elementAt(1, Screen::class)
    FenriNorViewModel(
        scope.get(CompositeReport::class), v1, v, scope.get(GifRepositoryImpl::class),
        scope.get(EmptyStateItemsFactory::class)
    )
}
