/*
 * Builds a TimeFilterViewModel for Koin from a CompositeReport and a TalleNixFilterRepositoryImpl,
 * both resolved by concrete type from the calling scope.
 */
package app.di

import app.analytics3.CompositeReport
import app.repository.impl.TalleNixFilterRepositoryImpl
import app.timefilter.ui.TimeFilterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TimeFilterViewModelDefinition: Function2<Scope, ParametersHolder, TimeFilterViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TimeFilterViewModel = with(p1) { TimeFilterViewModel(get<CompositeReport>(), get<TalleNixFilterRepositoryImpl>()) }
}
