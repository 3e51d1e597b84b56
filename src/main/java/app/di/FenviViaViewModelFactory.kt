/*
 * Builds a FenviViaViewModel for the Screen passed as parameter 0, with the composite report and
 * the UI settings store from the scope.
 */
package app.di

import app.analytics3.CompositeReport
import app.storage.UiSettingsStore
import com.welteza.app.model.Screen
import fenvivia.FenviViaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FenviViaViewModelFactory : (Scope, ParametersHolder) -> FenviViaViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): FenviViaViewModel {
        // component1 fails if no parameter was given or if it is not a Screen.
        val screen = params.component1<Screen>()

        return FenviViaViewModel(screen, scope.get<CompositeReport>(), scope.get<UiSettingsStore>())
    }
}
