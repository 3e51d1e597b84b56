package app.di

import app.analytics3.CompositeReport
import app.config.SettingsStore
import app.impl.NavCmdPipeline
import app.livechat2.LanguageStorage
import app.ui.balance.UpdateViewModel
import com.welteza.app.model.Screen

object ScreenViewModelDefinition2: Function2<u30.a_2, r30.a_2, UpdateViewModel> {
    override fun invoke(p1: u30.a_2, p2: r30.a_2): UpdateViewModel {
        // The screen is the first definition parameter
        val screen = DefinitionHelper.getParameter(p1, "\$this\$viewModel", p2, "<name for destructuring parameter 0>", Screen::class.java, 0) as Screen
        // Screen is passed first, then the four values looked up by class. A non-Screen at index 0
        // fails the cast before any of these lookups runs.
        return UpdateViewModel(
            screen,
            p1.b(null, f10.a0_2.a(CompositeReport::class.java), null),
            p1.b(null, f10.a0_2.a(NavCmdPipeline::class.java), null),
            p1.b(null, f10.a0_2.a(LanguageStorage::class.java), null),
            p1.b(null, f10.a0_2.a(SettingsStore::class.java), null)
        )
    }
}
