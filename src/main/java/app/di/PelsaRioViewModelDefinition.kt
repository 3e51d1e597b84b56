/*
 * Koin definition: one caller parameter plus three scoped dependencies build PelsaRioViewModel.
 */
package app.di

import app.pelsario.flow.PelsaRioViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PelsaRioViewModelDefinition : Function2<Scope, ParametersHolder, PelsaRioViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): PelsaRioViewModel {
        // params.get() finds a passed parameter by the first constructor argument's type; none
        // matching throws.
        return PelsaRioViewModel(params.get(), scope.get(), scope.get(), scope.get<app.error.NetworkErrorMapper>())
    }
}
