/*
 * Koin definition that builds a new AppearanceViewModel from the CompositeReport and
 * UiSettingsStore resolved in the calling scope, ignoring definition parameters.
 */
package app.di

import app.analytics3.CompositeReport
import app.appearance.AppearanceViewModel
import app.storage.UiSettingsStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AppearanceViewModelDefinition: Function2<Scope, ParametersHolder, AppearanceViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AppearanceViewModel {
        return AppearanceViewModel(
            p1.get(CompositeReport::class),
            p1.get(UiSettingsStore::class)
        )
    }
}
