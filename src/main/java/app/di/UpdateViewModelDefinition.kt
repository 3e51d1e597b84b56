/*
 * Koin definition that builds UpdateViewModel from a Screen passed as definition parameter 0 plus
 * four dependencies resolved from the scope.
 */
package app.di

import app.analytics3.CompositeReport
import app.config.SettingsStore
import app.impl.NavCmdPipeline
import app.livechat2.LanguageStorage
import app.ui.balance.UpdateViewModel
import com.welteza.app.model.Screen
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object UpdateViewModelDefinition: Function2<Scope, ParametersHolder, UpdateViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UpdateViewModel {
        // The screen is the first definition parameter
        val screen = DefinitionHelper.getParameter(p1, "\$this\$viewModel", p2, "<name for destructuring parameter 0>", Screen::class.java, 0) as Screen
        // Callers must supply the Screen when requesting this ViewModel. The as Screen cast above
        // throws if the returned value is null or not a Screen.
        return UpdateViewModel(
            screen,
            p1.get(CompositeReport::class),
            p1.get(NavCmdPipeline::class),
            p1.get(LanguageStorage::class),
            p1.get(SettingsStore::class)
        )
    }
}
