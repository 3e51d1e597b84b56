/*
 * Builds a LansaVoViewModel in a Koin scope from the Screen at parameter 0. It also takes the
 * analytics report as AnalyticsListener and OldDesignStorage as ScreenVisitStorage.
 */
package app.di

import app.analytics.AnalyticsListener
import app.analytics3.CompositeReport
import app.lansavo.viewmodel.LansaVoViewModel
import app.livechat2.ScreenVisitStorage
import app.storage.OldDesignStorage
import com.welteza.app.model.Screen
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

/** View model definition: builds a [LansaVoViewModel] for the [Screen] passed as first parameter. */
class LansaVoViewModelDefinition : Lambda<LansaVoViewModel>(2), Function2<Any?, Any?, LansaVoViewModel> {

    override fun invoke(receiver: Any?, parameters: Any?): LansaVoViewModel {
        val scope = receiver as Scope
        val screen = DefinitionHelper.getParameter(scope, "\$this\$viewModel", parameters as ParametersHolder,
            "<name for destructuring parameter 0>", Screen::class.java, 0) as Screen
        // This constructor takes analytics first and the screen second, unlike the definitions
        // here that pass the screen first.
        return LansaVoViewModel(scope.get(CompositeReport::class) as AnalyticsListener, screen,
            scope.get(OldDesignStorage::class) as ScreenVisitStorage)
    }

    companion object {
        @JvmField
        val INSTANCE = LansaVoViewModelDefinition()
    }
}
