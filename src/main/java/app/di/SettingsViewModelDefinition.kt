package app.di

import app.ui.balance.PlaceholderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SettingsViewModelDefinition : Function2<Scope, ParametersHolder, Any?> {
    /**
     * PlaceholderViewModel has no dependencies; the scope and parameters go unused.
     */
    override operator fun invoke(p1: Scope, p2: ParametersHolder): PlaceholderViewModel {
        return PlaceholderViewModel()
    }
}
