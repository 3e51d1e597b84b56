/*
 * Koin definition for GuideMatchTypeViewModel. The Screen comes from the caller's parameters, and
 * the other two arguments are resolved from the scope.
 */
package app.di

import app.analytics3.CompositeReport
import app.guide.GuideMatchTypeViewModel
import app.storage.UiSettingsStore
import com.welteza.app.model.Screen
import org.koin.core.definition.Definition

internal val GuideMatchTypeViewModelDefinition: Definition<GuideMatchTypeViewModel> = {

    val (screen: Screen) = it

    GuideMatchTypeViewModel(
        fromScreen = screen,
        appReport = get(),
        uiSettings = get()
    )
}
