/*
 * Koin definition that builds ScreensViewModel from a single container dependency and ignores
 * call-time parameters.
 */
package app.di

import screens.ScreensViewModel
import app.search2.NavCmdSearcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ScreensViewModel takes only NavCmdSearcher as its search source.
 */
internal object ScreensViewModelDefinition : Function2<Scope, ParametersHolder, ScreensViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ScreensViewModel {
        // The lookup is by NavCmdSearcher's own class, so it must be registered under exactly that
        // type.
        return ScreensViewModel(
            screensContentMapper = scope.get<NavCmdSearcher>(),
        )
    }
}
