/*
 * Koin definition for EnterBetRadarIdViewModel, mixing the application, one call-time parameter
 * and one scope dependency.
 */
package app.di

import app.args.timeline.EnterBetRadarIdViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EnterBetRadarIdViewModelDefinition : Function2<Scope, ParametersHolder, EnterBetRadarIdViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): EnterBetRadarIdViewModel {
        // params.get() takes a passed value matching the second constructor parameter's type; a
        // missing one throws.
        return EnterBetRadarIdViewModel(scope.androidApplication(), params.get(), scope.get())
    }
}
