package app.di

import app.analytics3.CompositeReport
import app.appearance.AppearanceViewModel
import app.storage.UiSettingsStore

object AppearanceViewModelDefinition: Function2<u30.a_2, r30.a_2, AppearanceViewModel> {
    override fun invoke(p1: u30.a_2, p2: r30.a_2): AppearanceViewModel {
        // Argument order follows the constructor: CompositeReport first, then UiSettingsStore.
        return AppearanceViewModel(
            p1.b(null, f10.a0_2.a(CompositeReport::class.java), null),
            p1.b(null, f10.a0_2.a(UiSettingsStore::class.java), null)
        )
    }
}
